/*
 * A view model that fetches account, invitation, task, code, product and upgrade data from
 * DataRepository and publishes each result in an observable field for the screen to read. Most
 * request methods pass a callback to the repository that posts the response into one matching
 * field. The course task list is handled differently: it is fetched on the IO dispatcher, each
 * task's open flag is worked out, and the outcome is recorded in taskComplete, hasTaskList, a
 * per-user MMKV flag and tasksResult. Other fields such as notifyUserInfo and changePageIndex
 * carry signals between screens.
 */
package com.template.cut.ui.activity

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.AccountOverall
import com.template.cut.base.BaseViewModel
import com.template.cut.base.BindInvitationStates
import com.template.cut.base.CDKBean
import com.template.cut.base.InvitationCode
import com.template.cut.base.ProductInfoBean
import com.template.cut.base.TaskBean
import com.template.cut.base.UpgradeBean
import com.template.cut.base.UserInfoState
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult
import com.template.cut.request.ResponseStatus
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainAccountRequest : BaseViewModel() {

    val cdkActivate = MutableLiveData<Boolean>()

    val requestUser = MutableResult<ResponseResult<UserInfoState>>()
    /**
     * The repository callback's result is posted unchanged, so a failed request reaches observers
     * as whatever ResponseResult the repository builds.
     */
    fun requestMyInfo() = viewModelLaunch {
        DataRepository.instance.requestUserInfo {
            requestUser.postValue(it)
        }
    }

    val requestInviation = MutableResult<ResponseResult<InvitationCode>>()
    fun requestInvitaion() = viewModelLaunch {
        DataRepository.instance.requestInvitation {
            requestInviation.postValue(it)
        }
    }

    //通知 信息变更
    val notifyUserInfo = MutableResult<Boolean>()

    //字节跳动 授权反馈
    val douyinShouquan = MutableResult<Authorization.Response>()

    //切换页面
    val changePageIndex = MutableResult<Int>()

    /**
     * This is a plain MutableLiveData, unlike its neighbours, and postValue lets the callback
     * deliver from a background thread.
     */
    var accountOverall = MutableLiveData<ResponseResult<AccountOverall>>()
    fun requestAccountOverall() = viewModelLaunch {
        DataRepository.instance.requestAccountOverall {
            accountOverall.postValue(it)
        }
    }

    val bindInviation = MutableResult<ResponseResult<BindInvitationStates>>()
    fun bindingInvitation(code: String) = viewModelLaunch {
        DataRepository.instance.requestBindInvitation(code) {
            bindInviation.postValue(it)
        }
    }

    val tasksResult = MutableResult<ResponseResult<ArrayList<TaskBean>>>()
    val taskComplete = State(false)
    val showTaskDialog = State(true)
    /**
     * Holds the cid of each task that should be shown open; getCourseTaskList reads it and may add
     * to it.
     */
    val taskOpenId = State(ArrayList<Int>())
    val taskUnIdTriple = State(Triple(0, 0, 0))

    fun getCourseTaskList() {
        viewModelScope.launch {
            // A thrown error only ends up in result; no onFailure branch exists, so on failure
            // nothing is posted and hasTaskList keeps its old value.
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    DataRepository.instance.getCourseTaskList()
                }
            }
            result.onSuccess {
                if (it.code == 200) {
                    if (it.data?.isEmpty() == false) {
                        var isChildrenComplete = false
                        for (bean in it.data!!) {
                            // A task stays open if its cid was saved before this call.
                            bean.isOpen = taskOpenId.notN.contains(bean.cid)
                            //某个任务完成
                            if (!isChildrenComplete) {
                                // This becomes true as soon as any item in any task is done, and
                                // the check stops after that. Example: task one has no done items
                                // and task two has one, so the result is true at task two.
                                isChildrenComplete = bean.items.indexOfFirst { item ->
                                    item.done
                                } != -1
                            }
                            //当前任务第一个未完成项
                            val rtN = bean.items.indexOfFirst { item ->
                                !item.done
                            }
                            // This runs only while the open list read through notN is empty and
                            // the task has an unfinished item. The check reads notN again for each
                            // task, so whether later tasks also open depends on the list set here.
                            if (taskOpenId.notN.isNullOrEmpty() && rtN != -1) {
                                val list = taskOpenId.notN.toMutableList()
                                list.add(bean.cid)
                                taskOpenId.set(list as ArrayList<Int>)
                                Log.e(TAG, "getCourseTaskList: ${taskOpenId.notN.toString()}")
                                bean.isOpen = true
                            }
                        }
                        taskComplete.set(isChildrenComplete)
                        // The key contains the int stored under "userInfoLogin", for example 7
                        // gives "isShow7TaskDialog". It stores true only when no item in any task
                        // is done.
                        MMKV.defaultMMKV().encode("isShow${MMKV.defaultMMKV().decodeInt("userInfoLogin")}TaskDialog", !isChildrenComplete)
                        hasTaskList.set(true)
                    } else {
                        hasTaskList.set(false)
                    }
                    // This is posted for both a non-empty and an empty or null list.
                    tasksResult.postValue(ResponseResult(it.data))
                } else {
                    hasTaskList.set(false)
                    // For a non-200 code, the data is null and the server's content is carried as
                    // the status message.
                    tasksResult.postValue(
                        ResponseResult(
                            null,
                            ResponseStatus(false, it.content)
                        )
                    )
                }
            }
        }
    }

    val cdkResult = MutableResult<ResponseResult<CDKBean>>()
    fun requestCDK(code: String) = viewModelLaunch {
        DataRepository.instance.requestCDK(code){
            cdkResult.postValue(it)
        }
    }

    val productResult = MutableResult<ResponseResult<ProductInfoBean>>()
    val upgradeResult = MutableResult<ResponseResult<UpgradeBean>>()

    fun getProductInfo() = viewModelLaunch {
        DataRepository.instance.getProductInfo {
            productResult.postValue(it)
        }
    }

    fun getUpgradeInfo() = viewModelLaunch {
        DataRepository.instance.getUpgradeInfo {
            upgradeResult.postValue(it)
        }
    }

    /**
     * getCourseTaskList sets this to true only for code 200 with a non-empty list, and to false
     * for every other response it receives.
     */
    val hasTaskList = State(false)
}
