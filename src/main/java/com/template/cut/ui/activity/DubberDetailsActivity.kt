/*
 * Shows one dubber's details, taken from the "dubberDetailsData" intent extra, and loads that
 * dubber's audio samples and templates into two lists. Tapping an item in either list plays its
 * audio through a single MediaMusicPlayerManager, and only one row across both lists is marked as
 * playing. dubberDetailsStats holds the bean, the collection flag, both lists and their refresh
 * flags. dubberDetailsRequest does the details and collection calls, and onCreate observes the
 * results. ClickProxy toggles collection and opens DubberConfigActivity with a shared-element
 * transition.
 */
package com.template.cut.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.DubbingDetailsFootAdapter
import com.template.cut.adapter.MoodAdapter
import com.template.cut.app.AppViewModel
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.ClassificationIdList
import com.template.cut.base.DubberListState
import com.template.cut.base.DubbingDetailsAudiosState
import com.template.cut.helperservice.MediaMusicPlayerManager
import com.template.cut.reform.showToast

class DubberDetailsActivity : BaseActivity() {
    inner class ClickProxy {
        fun use() {
            // DubberConfigActivity gets the dubber through the application-scope AppViewModel, so
            // this is posted before that activity starts.
            applicationViewModel.dubberInfomation.postValue(dubberDetailsStats.bean.notN)
            // Shared element transition to the config page
            val viewPair = arrayOf(
                Pair(findViewById<View>(R.id.dubbingDetails_header), "dubberConfigHeader"),
                Pair(findViewById<View>(R.id.dubbingDetails_nikename), "dubberConfigName"),
                Pair(findViewById<View>(R.id.dubbing_details_level), "dubberConfigLevel"),
                Pair(findViewById<View>(R.id.dubbingDetails_intro), "dubberConfigIntro")
            )
            val intent = Intent(this@DubberDetailsActivity, DubberConfigActivity::class.java)
            intentValues(intent, emptyArray())
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this@DubberDetailsActivity,
                *viewPair
            )
            ContextCompat.startActivity(this@DubberDetailsActivity, intent, options.toBundle())
            // Finishing right after starting removes this screen from the back stack, so leaving
            // the config page does not return here.
            finish()
        }

        fun back() {
            onBackPressed()
        }
        fun changeCollection() {
            // The result comes back through the dubberChangeCollection observer in onCreate, which
            // updates the collection flag.
            dubberDetailsRequest.changeCollection(dubberDetailsStats.bean.notN.id)
        }
    }


    private val dubberDetailsStats by viewModels<DubberDetailsStates>()
    private val dubberDetailsRequest by viewModels<DubberDetailsRequest>()

    lateinit var applicationViewModel: AppViewModel
    lateinit var mediaMusicPlayerManager : MediaMusicPlayerManager
    override fun getDataBindingConfig(): DataBindingConfig {
        // The foot adapter reports child clicks only for the play button id, and
        // setOnClickFootItem checks for that id again.
        return DataBindingConfig(R.layout.activity_dubber_details,BR.vm,dubberDetailsStats)
            .addBindinParam(BR.click,ClickProxy())
            .addBindinParam(BR.moodAdapter, MoodAdapter(this).apply { setOnItemClickListener(setOnClickMoodItem()) })
            .addBindinParam(BR.footAdapter,DubbingDetailsFootAdapter(this).apply {
                addChildClickViewIds(R.id.details_dubbing_play)
                setOnItemClidListener(setOnClickFootItem())
            })
    }

    private fun resetMoodAdapter(){
        // Clears every playing mark and sets notifyRecycler so the bound mood list redraws.
        dubberDetailsStats.submit.notN.forEach { it.isPlayer = false }
        dubberDetailsStats.notifyRecycler.set(true)
    }
    private fun resetFootAdapter(){
        dubberDetailsStats.footSubmit.notN.forEach { it.play = false }
        dubberDetailsStats.notifyFootRecycler.set(true)
    }


    /**
     * When playback ends, both lists drop their playing marks, because either list may have
     * started the audio.
     */
    private val mediaPlayerEnd = object : MediaMusicPlayerManager.PlayerCallBack{
        override fun playerEnd() {
            resetMoodAdapter()
            resetFootAdapter()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The player is created, given its end callback and tied to the lifecycle before any list
        // click can reach it.
        applicationViewModel = getApplicatiionScopeViewModel(AppViewModel::class.java)
        //创建自定义的MediaPlayer
        mediaMusicPlayerManager = MediaMusicPlayerManager()
        //注册监听，资源结束时
        mediaMusicPlayerManager.setPlayerEndListener(mediaPlayerEnd)
        //观察者观察Activity生命周期
        lifecycle.addObserver(mediaMusicPlayerManager)

        // If the extra is missing, the elvis return skips all setup, so nothing is observed or
        // queried.
        intent.getParcelableExtra<DubberListState>("dubberDetailsData")?.also { data ->
            dubberDetailsStats.bean.set(data)
            dubberDetailsStats.collection.set(data.isCollection)
            transitionActivityBeanInt (R.id.dubbingDetails_header to "dubberDetailsHeader",
                R.id.dubbingDetails_nikename to "dubberDetailsName",R.id.dubbing_details_level to "dubberDetailsLevel",
                R.id.dubbingDetails_intro to "dubberContent")
            dubberDetailsRequest.dubberChangeCollection.observe(this){
                if(!it.status.success){
                    showToast(it.status.content)
                    return@observe
                }
                // On success the server's isCollect value becomes the collection flag, and the
                // toast text follows it.
                val isCollection = it.data.isCollect
                dubberDetailsStats.collection.set(isCollection)
                Toast.makeText(this, if(isCollection)"已收藏" else "取消收藏",Toast.LENGTH_SHORT).show()
            }

            dubberDetailsRequest.dubberDetails.observe(this){
                if(!it.status.success){
                    showToast(it.status.content)
                    return@observe
                }
                val body = it.data
                dubberDetailsStats.submit.set(body.audios)
                dubberDetailsStats.footSubmit.set(body.templates)
            }

            // The loaded audios fill submit for the mood list, and the templates fill footSubmit
            // for the foot list.
            dubberDetailsRequest.queryDetails(data.id)

        }?:
        return
    }

    private fun setOnClickFootItem()= 
        fun(_: View, clickView: View, bean: ClassificationIdList, position:Int){
            // Clicks elsewhere in the row are ignored. Items with empty audio only show a toast,
            // and tapping the row already playing does not restart it.
            if(clickView.id !=R.id.details_dubbing_play) return
            when{
                bean.audio.isEmpty() -> { showToast("当前暂不可播放");return }
                bean.play -> return
            }
            // Tapping position 2 sets play to true only at index 2 and to false everywhere else,
            // so one row is marked.
            dubberDetailsStats.footSubmit.notN.forEachIndexed { index, o ->
                o.play = position == index
            }
            dubberDetailsStats.notifyFootRecycler.set(true)
            mediaMusicPlayerManager.setMusicPlay(bean.audio)
            // The shared player now plays this template, so any mark in the mood list is cleared.
            resetMoodAdapter()
        }

    private fun setOnClickMoodItem()=
        fun(_: View, bean: DubbingDetailsAudiosState, position:Int){
            when{
                // A null or empty URL only shows a toast, and the row already marked as playing is
                // not restarted.
                bean.audioUrl.isNullOrEmpty() -> { showToast("当前配音没有案列可播放");return }
                bean.isPlayer -> return
            }
            dubberDetailsStats.submit.notN.forEachIndexed { index, o ->
                o.isPlayer = position == index
            }
            mediaMusicPlayerManager.setMusicPlay(bean.audioUrl)
            dubberDetailsStats.notifyRecycler.set(true)
            // This mirrors the foot-list handler: the mood row is marked and the foot list is
            // cleared.
            resetFootAdapter()

        }

}
