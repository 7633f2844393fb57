/*
 * Dialog that saves a bundled drawable into the shared Pictures folder as a JPEG, or closes.
 * saveBitmap decodes the resource and opens an output stream that depends on the API level. It
 * then compresses the image into that stream and confirms with a toast.
 */
package com.template.cut.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.content.ContentValues

import androidx.fragment.app.viewModels

import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseDialog
import com.template.cut.reform.showToast

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class WxChatGroupDialog : BaseDialog() {

   private val wxChatGroupViewModel:WxChatGroupViewModel by viewModels()


    inner class ClickProxy{
        fun back(){
            dismiss()
        }

        fun save(){
            saveBitmap()
        }
    }


    private fun saveBitmap(){
        val bmp: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.wechatgroup)
        // The file name is the current millisecond timestamp followed by .jpg.
        val fileName: String = System.currentTimeMillis().toString() +".jpg"
        var fos: OutputStream? = null;
        // From Q (API 29) on, the image goes through a MediaStore insert instead of a direct file
        // path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // If context is null here, fos stays null and nothing is saved.
            context?.apply {
                val contentResolver = contentResolver;
                if (contentResolver != null) {
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME,fileName)
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE,"image/jpeg")
                    // RELATIVE_PATH, a column that exists only from Q on, puts the image under
                    // Pictures on shared storage.
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,Environment.DIRECTORY_PICTURES)
                    val imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // If the insert fails, fos stays null and nothing is written.
                    if (imageUri != null) {
                        fos = contentResolver.openOutputStream(imageUri);
                    }
                }
            }
        } else {
            // Before Q, a File is opened directly in the public Pictures directory.
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            val file = File(imagesDir,fileName);
            fos = FileOutputStream(file)
        }
        // use closes the stream after writing, even if an exception is thrown. When fos is null,
        // the block is skipped and no toast appears.
        fos?.use {
            // A quality of 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, it)
            context?.showToast("保存到相册")
            Log.e("demo","11111")
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.dialog_wxchaetgroup, BR.wxChatGroupViewModel, wxChatGroupViewModel)
            .addBindinParam(BR.wxChatGroupClickProxy,ClickProxy())
    }

    override fun canclable(): Boolean {
        return true
    }
}
