/*
 * Holds the state for making a motion video from a chosen example image and an audio clip. The
 * screen observes `result` for the example list and `taskResult` for the submitted task. It fills
 * the image and audio URL through `upLoadOss`, then calls `submitPeascodVideoTask`. Requests run
 * inside `viewModelLaunch` and hand their ResponseResult to the two MutableResult fields via
 * `postValue`.
 */
package com.template.cut.ui.activity

import android.util.Log
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.PeascodOfficeTaskInfo
import com.template.cut.base.PeascodVideoExampleBean
import com.template.cut.helperservice.File_Upload
import com.template.cut.reform.State
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class PeascodMotionVideoMakeViewModel: BaseViewModel() {

    var selectExample= State(PeascodVideoExampleBean("","","", 0,0,0,0,"", 0,false))

    var audioUrl= State("")

    var audioTime= State("00:00")

    val result = MutableResult<ResponseResult<ArrayList<PeascodVideoExampleBean>>>()

    val taskResult = MutableResult<ResponseResult<PeascodOfficeTaskInfo>>()


    fun submitPeascodVideoTask(){
        // Nothing is sent until an upload has stored a non-empty audio URL.
        if (audioUrl.notN.isEmpty()){
            return
        }
        viewModelLaunch{
            DataRepository.getInstance().submitPeascodVideoTask(image = selectExample.notN.cover, audio = audioUrl.notN, callback = taskResult::postValue)
        }
    }
    fun getPeascodVideoExampleList(){
        viewModelLaunch{
            DataRepository.getInstance().getPeascodVideoExampleList(result::postValue)
        }
    }
    /**
     * Each type uploads with the same first argument. The type only picks which state receives the
     * returned value, and an unknown type drops it. `error` receives "success" only for
     * "selectAudio".
     */
    fun upLoadOss(type:String,objectName:String,path:String,error:((String)->Unit)){
        viewModelLaunch{
            File_Upload.getInstance().upLoad("dubbing-recognition",objectName,path,
                {
                    Log.d("PutObject", "objectKey"+"=" + it)
                    when(type){
                        "image"->selectExample.set(PeascodVideoExampleBean(it,"","",0,0,0,0,"", 0, false))
                        "selectAudio"->
                            {
                                audioUrl.set(it)
                                error("success")
                            }
                        "audioing"->audioUrl.set(it)
                    }
                },error)

        }
    }
}
