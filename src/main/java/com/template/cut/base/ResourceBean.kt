/*
 * Describes a downloadable file and maps its integer codes to display values. fileType selects the
 * icon, and downloadStatus selects the button label. Both downloadStatus and progress are var, so
 * they can change after the object is created.
 */
package com.template.cut.base

import com.template.cut.R
import java.io.Serializable

data class ResourceBean(
    val id : Int,
    val title : String,
    val url : String,
    val fileType : Int,
    var downloadStatus : Int = -1,
    var progress : Int = 0
) : Serializable{

    fun getFileLabelImg(): Int{
        // Codes 0 to 3 pick the pic, video, pdf and xls icons, and any other code falls back to
        // the pic icon.
        return when(fileType){
            0->{
                R.drawable.icon_file_pic
            }
            1 ->{
                R.drawable.icon_file_video
            }
            2 ->{
                R.drawable.icon_file_pdf
            }
            3->{
                R.drawable.icon_file_xls
            }
            else ->{
                R.drawable.icon_file_pic
            }
        }
    }

    fun getFilePrefix(): String{
        // Returns the text after the last dot, so "a/b.pdf" gives "pdf". A url with no dot is
        // returned whole.
        return url.substringAfterLast(".")
    }
    /**
     * -1 未下载
     * 0 等待下载
     * 1下载中
     * 2已下载
     */
    fun getStatusStr(): String{
        // Any status outside -1 to 2 yields an empty label.
        return when(downloadStatus){
            -1->{
                "下载"
            }
            0->{
                "等待下载"
            }
            1->{
                "下载中"
            }
            2->{
                "打开"
            }
            else ->{
                ""
            }
        }
    }


}
