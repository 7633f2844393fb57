/*
 * Builds and shows the app's popup dialogs as extension functions on Activity. Each one inflates a
 * data-bound layout, wires its buttons to dismiss the dialog and call a callback or listener from
 * the caller, then sizes the window. Every function follows the same order: create the
 * AlertDialog, inflate the binding, attach click handlers that capture both the dialog and the
 * binding, set the view and cancelability, call show(), and only then adjust the window's gravity,
 * width, padding and background. All but the service guide dialog return the shown dialog, so the
 * caller can dismiss it later. The service guide dialog returns nothing and may show nothing at
 * all.
 */
package com.template.cut.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.template.cut.R
import com.template.cut.base.PeascodOfficeInfoBean
import com.template.cut.databinding.DialogOldCdkBinding
import com.template.cut.databinding.DialogPeascodOfficialBinding
import com.template.cut.databinding.DialogRegistrationTaskStateBinding
import com.template.cut.databinding.DialogServiceGuideBinding
import com.template.cut.databinding.DialogShortVideoTipsBinding
import com.template.cut.databinding.DialogTaskStudyBinding
import com.template.cut.databinding.DialogTaskVideoHintBinding
import com.template.cut.databinding.DialogTaskVideoLinkInputBinding
import com.template.cut.databinding.DialogVipTimesBinding
import com.template.cut.databinding.ShowPeascodHelpDialogBinding
import com.template.cut.databinding.ShowRecommendDialogBinding
import com.template.cut.reform.appName
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.ConsultActivity
import com.alvaza.base.lib.utils.CoreUtils
import java.util.regex.Matcher
import java.util.regex.Pattern
import me.jessyan.autosize.utils.ScreenUtils

/**
 * Confirm passes an empty string to the listener before dismissing, and close only dismisses. With
 * a null listener, confirm behaves like close.
 */
fun Activity.showVipTimesDialog(listener: OnMyDialogListener?): AlertDialog {
    val builder = AlertDialog.Builder(this);
    // The dialog is created before the layout is inflated so the click lambdas below can capture
    // it and dismiss it.
    val dialog = builder.create();
    val binding = DataBindingUtil.inflate<DialogVipTimesBinding>(
        LayoutInflater.from(this), R.layout.dialog_vip_times, null, false
    );

    binding?.let {
        binding.confirmButton.setOnClickListener {
            listener?.onConfirmClick("");
            dialog.dismiss()
        }
        binding.closeButton.setOnClickListener {
           dialog.dismiss()
        }
    }


    dialog.setView(binding.getRoot())
    // The dialog is not cancelable, so back presses and outside touches are ignored and only the
    // two buttons close it.
    dialog.setCancelable(false);
    // The window is adjusted only after show(), so the setup the dialog performs when first shown
    // does not replace these layout values.
    dialog.show();
    // The !! throws if there is no window; after show() the dialog has one.
    val window = dialog.getWindow()!!
    val attributes = window.attributes;
    attributes.gravity = Gravity.CENTER;
    val screenSize = ScreenUtils.getScreenSize(this)
    // The width is 79% of the first value from getScreenSize, truncated: on a 1080-pixel-wide
    // screen, 1080 * 0.79 = 853.2, which becomes 853.
    attributes.width = (screenSize.get(0) * 0.79).toInt()
    // -2 is WRAP_CONTENT, so the height follows the inflated layout.
    attributes.height = -2;
    window.attributes = attributes;
    // Zero padding and a transparent background remove the default dialog frame, so only the
    // inflated layout's own drawing is visible.
    window.decorView.setPadding(0, 0, 0, 0);
    window.decorView.setBackgroundColor(Color.TRANSPARENT);
    return dialog;
}

/**
 * Shows a non-cancelable dialog whose only exit is a tap on titleText.
 */
fun Activity.showTaskStudyDialog(
    confirm: () -> Unit    ): AlertDialog {
    val builder = AlertDialog.Builder(this);
    val dialog = builder.create();
    val binding = DataBindingUtil.inflate<DialogTaskStudyBinding>(
        LayoutInflater.from(this), R.layout.dialog_task_study, null, false
    );

    binding?.let {
        binding.titleText.setOnClickListener {
            // The dialog is dismissed before confirm runs, which is the reverse of the order in
            // showRegistrationTaskStateDialog.
            dialog.dismiss()
            confirm()
        }
    }


    dialog.setView(binding.getRoot())
    dialog.setCancelable(false);
    dialog.show();
    val window = dialog.getWindow()!!
    val attributes = window.attributes;
    attributes.gravity = Gravity.CENTER;
    val screenSize = ScreenUtils.getScreenSize(this)
    attributes.width = (screenSize.get(0) * 0.79).toInt()
    attributes.height = -2;
    window.attributes = attributes;
    window.decorView.setPadding(0, 0, 0, 0);
    window.decorView.setBackgroundColor(Color.TRANSPARENT);
    return dialog;
}

/**
 * The dialog has three exits: close dismisses, copy shows a toast and dismisses, and confirm
 * dismisses and then runs confirm. Only confirm reaches the callback.
 */
fun Activity.showTaskVideoHintDialog(
    confirm: () -> Unit    ): AlertDialog {
    val builder = AlertDialog.Builder(this);
    val dialog = builder.create();
    val binding = DataBindingUtil.inflate<DialogTaskVideoHintBinding>(
        LayoutInflater.from(this), R.layout.dialog_task_video_hint, null, false
    );

    binding?.let {
        binding.closeButton.setOnClickListener {
            dialog.dismiss()
        }
        binding.copyButton.setOnClickListener {
            showToast(this,"复制网盘链接，获取素材去剪辑")
            dialog.dismiss()
        }
        binding.confirmButton.setOnClickListener {
            dialog.dismiss()
            confirm()
        }
    }


    dialog.setView(binding.getRoot())
    dialog.setCancelable(false);
    dialog.show();
    val window = dialog.getWindow()!!
    val attributes = window.attributes;
    attributes.gravity = Gravity.CENTER;
    val screenSize = ScreenUtils.getScreenSize(this)
    attributes.width = (screenSize.get(0) * 0.79).toInt()
    attributes.height = -2;
    window.attributes = attributes;
    window.decorView.setPadding(0, 0, 0, 0);
    window.decorView.setBackgroundColor(Color.TRANSPARENT);
    return dialog;
}


/**
 * Takes pasted text, extracts the first URL found in it, and hands that URL to confirm only when
 * one matches. On empty or unmatched input the dialog stays open and a toast is shown.
 */
fun Activity.showTaskVideoLinkInputDialog(
    confirm: (url: String) -> Unit    ): AlertDialog {
    val builder = AlertDialog.Builder(this);
    val dialog = builder.create();
    val binding = DataBindingUtil.inflate<DialogTaskVideoLinkInputBinding>(
        LayoutInflater.from(this), R.layout.dialog_task_video_link_input, null, false
    );

    binding?.let {
        binding.questionButton.setOnClickListener {
            // The question button does not dismiss the dialog.
            goToQuestionListActivity(this,true,5)
        }
        binding.closeButton.setOnClickListener {
            dialog.dismiss()
        }
        binding.confirmButton.setOnClickListener {
            // Here url holds the trimmed length of the input. Zero means the input is empty or
            // whitespace only, which gets a toast and leaves the dialog open.
            val url = binding.linkInput.text.toString().trim().length
            if (url ==0){
                showToast(this,"请输入发布的视频链接")
                return@setOnClickListener
            }
            val link: CharSequence = binding.linkInput.text.toString().trim()
            if (link.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // The pattern requires an http, https or ftp scheme, then either a dotted host ending
            // in a 2-6 letter suffix or four dot-separated groups of 1-3 digits, then optional
            // :port parts and an optional path. find() searches anywhere in the text, so words
            // before or after the link are ignored.
            val matcher: Matcher = Pattern.compile(
                "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?"
            )
                .matcher(link)
            if (matcher.find()) {
                val analysisLink = matcher.group()
                // The field is overwritten with just the matched URL. For example, a pasted
                // message with the link in the middle leaves only the link in the field, and that
                // same string is passed to confirm.
                binding.linkInput.setText(analysisLink)
                dialog.dismiss()
                confirm(analysisLink)
            }else{
                // When no URL is found, a toast is shown and the dialog stays open for another
                // try.
                showToast(this,"链接异常")
            }

        }
    }


    dialog.setView(binding.getRoot())
    dialog.setCancelable(false);
    dialog.show();
    val window = dialog.getWindow()!!
    val attributes = window.attributes;
    attributes.gravity = Gravity.CENTER;
    val screenSize = ScreenUtils.getScreenSize(this)
    attributes.width = (screenSize.get(0) * 0.79).toInt()
    attributes.height = -2;
    window.attributes = attributes;
    window.decorView.setPadding(0, 0, 0, 0);
    window.decorView.setBackgroundColor(Color.TRANSPARENT);
    return dialog;
}


/**
 * Confirm runs the callback before dismissing. Close only dismisses, and the question button
 * leaves the dialog open.
 */
fun Activity.showRegistrationTaskStateDialog(
    confirm: () -> Unit
): AlertDialog {
    val builder = AlertDialog.Builder(this);
    val dialog = builder.create();
    val binding = DataBindingUtil.inflate<DialogRegistrationTaskStateBinding>(
        LayoutInflater.from(this), R.layout.dialog_registration_task_state, null, false
    );

    binding?.let {
        binding.confirmButton.setOnClickListener {
            confirm()
            dialog.dismiss()
        }
        binding.closeButton.setOnClickListener {
            dialog.dismiss()
        }
        binding.questionButton.setOnClickListener {
            goToQuestionListActivity(this,true,5)
        }
    }


    dialog.setView(binding.getRoot())
    dialog.setCancelable(false);
    dialog.show();
    val window = dialog.getWindow()!!
    val attributes = window.attributes;
    attributes.gravity = Gravity.CENTER;
    val screenSize = ScreenUtils.getScreenSize(this)
    attributes.width = (screenSize.get(0) * 0.79).toInt()
    attributes.height = -2;
    window.attributes = attributes;
    window.decorView.setPadding(0, 0, 0, 0);
    window.decorView.setBackgroundColor(Color.TRANSPARENT);
    return dialog;
}

/**
 * Loads bean.wxQRCode into qrImage with Glide, center-cropped, and makes contentText open
 * bean.wxUrl through an ACTION_VIEW intent. Unlike the task dialogs, this one can be cancelled
 * with back or an outside touch.
 */
fun Activity.showPeascodOfficialDialog(bean: PeascodOfficeInfoBean): AlertDialog {
    val builder = AlertDialog.Builder(this);
    val dialog = builder.create();
    val binding = DataBindingUtil.inflate<DialogPeascodOfficialBinding>(
        LayoutInflater.from(this), R.layout.dialog_peascod_official, null, false
    );
    binding?.let {
        Glide.with(binding.qrImage.context)
            .load(bean.wxQRCode)
            .centerCrop()
            .into(binding.qrImage)
        binding.closeImage.setOnClickListener {
            dialog.dismiss()
        }
        binding.contentText.setOnClickListener {
            try {
                val uri = Uri.parse(bean.wxUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                this.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.dismiss()
        }

    }
    dialog.setView(binding.getRoot())
    dialog.setCancelable(true);
    dialog.show();
    val window = dialog.getWindow()!!
    val attributes = window.attributes;
    attributes.gravity = Gravity.CENTER;
    val screenSize = ScreenUtils.getScreenSize(this)
    attributes.width = (screenSize.get(0) * 0.79).toInt()
    attributes.height = -2;
    window.attributes = attributes;
    window.decorView.setPadding(0, 0, 0, 0);
    window.decorView.setBackgroundColor(Color.TRANSPARENT);
    return dialog;
}

/**
 * A cancelable info dialog, closed by tapping textView or by a back press or outside touch.
 */
fun Activity.showPeascodHelpDialog(

): AlertDialog {
    val builder = AlertDialog.Builder(this);
    val dialog = builder.create();
    val binding = DataBindingUtil.inflate<ShowPeascodHelpDialogBinding>(
        LayoutInflater.from(this), R.layout.show_peascod_help_dialog, null, false
    );
    binding?.let {
        binding.textView.setOnClickListener {
            dialog.dismiss()
        }
    }
    dialog.setView(binding.getRoot())
    dialog.setCancelable(true);
    dialog.show();
    val window = dialog.getWindow()!!
    val attributes = window.attributes;
    attributes.gravity = Gravity.CENTER;
    val screenSize = ScreenUtils.getScreenSize(this)
    attributes.width = (screenSize.get(0) * 0.79).toInt()
    attributes.height = -2;
    window.attributes = attributes;
    // Unlike most dialogs here, the window keeps a 36dp bottom padding, which CoreUtils.dpToPixel
    // converts to pixels.
    window.decorView.setPadding(0, 0, 0, CoreUtils.dpToPixel(36f));
    window.decorView.setBackgroundColor(Color.TRANSPARENT);
    return dialog;
}

fun Activity.showRecommendDialog(
    confirm: () -> Unit
): AlertDialog {
    // The event is sent before anything is built, so it fires on every call, even one whose dialog
    // is never interacted with.
    sendTalkingDataEvent(this,"Homepage_Spring_Layer")
    val builder = AlertDialog.Builder(this);
    val dialog = builder.create();
    val binding = DataBindingUtil.inflate<ShowRecommendDialogBinding>(
        LayoutInflater.from(this), R.layout.show_recommend_dialog, null, false
    );

    binding?.let {
        // Both the whole constraintLayout and tvDialogConfirm run confirm and then dismiss, while
        // secondImage only dismisses.
        binding.constraintLayout.setOnClickListener {
            confirm()
            dialog.dismiss()
        }
        val view = binding.tvDialogConfirm
        starBreathingAnim(view, 0.95f, 800)
        binding.tvDialogConfirm.setOnClickListener {
            confirm()
            dialog.dismiss()
        }
        binding.secondImage.setOnClickListener {
            dialog.dismiss()
        }
    }


    dialog.setView(binding.getRoot())
    dialog.setCancelable(true);
    dialog.show();
    val window = dialog.getWindow()!!
    val attributes = window.attributes;
    attributes.gravity = Gravity.CENTER;
    val screenSize = ScreenUtils.getScreenSize(this)
    // This dialog is wider than the others: 84% of the screen width, so 1080 * 0.84 = 907.2
    // becomes 907 pixels.
    attributes.width = (screenSize.get(0) * 0.84).toInt()
    attributes.height = -2;
    window.attributes = attributes;
    window.decorView.setPadding(0, 0, 0, 0);
    window.decorView.setBackgroundColor(Color.TRANSPARENT);
    return dialog;
}


/**
 * The texts are set in code, replacing whatever the layout declares. titleText acts as the submit
 * control: an empty code gets a toast, and otherwise the code goes to onConfirmClick while the
 * dialog stays open, leaving the listener to decide when to dismiss it. tvDialogToContact calls
 * onCancelClick and also leaves the dialog open. Only closeImage, a back press or an outside touch
 * dismiss it.
 */
fun Activity.showVipCDK(listener: OnMyDialogListener?): AlertDialog {
    val builder = AlertDialog.Builder(this);
    val dialog = builder.create();
    val binding = DataBindingUtil.inflate<DialogOldCdkBinding>(
        LayoutInflater.from(this), R.layout.dialog_old_cdk, null, false
    );

    binding?.let {

        binding.confirmText.setText("填写激活码使用")
        binding.codeInput.hint = "请输入6位激活码"
        binding.titleText.text = "确认激活"
        // tvDialogToContact is hidden when getRealChannel() returns "gzh" and shown for any other
        // value. The animation below is started on it in both cases.
        if (getRealChannel() == "gzh") {
            binding.tvDialogToContact.visibility = View.GONE
        } else {
            binding.tvDialogToContact.visibility = View.VISIBLE
        }

        binding.titleText.setOnClickListener {
            // The emptiness check is made without trimming, so a code made only of spaces passes
            // and is sent to the listener as typed.
            if (binding.codeInput.text.toString().isEmpty()){
                showToast(this,"请输入激活码")
            } else {
                listener?.onConfirmClick(binding.codeInput.text.toString())
            }

        }
        starBreathingAnim(binding.tvDialogToContact, 0.95f, 800)
        binding.tvDialogToContact.setOnClickListener {
            listener?.onCancelClick()
        }
        binding.closeImage.setOnClickListener {
            dialog.dismiss()
        }
    }

    dialog.setView(binding.getRoot())
    dialog.setCancelable(true);
    dialog.show();
    val window = dialog.getWindow()!!
    val attributes = window.attributes;
    attributes.gravity = Gravity.CENTER;
    val screenSize = ScreenUtils.getScreenSize(this)
    // This dialog uses 80% of the screen width.
    attributes.width = (screenSize.get(0) * 0.8).toInt()
    attributes.height = -2;
    window.attributes = attributes;
    window.decorView.setPadding(0, 0, 0, 0);
    window.decorView.setBackgroundColor(Color.TRANSPARENT);
    return dialog;
}

/**
 * Shows a cancelable bottom sheet that spans the full width. The two strings are pushed into the
 * binding's variables, and tapping iconImage dismisses it.
 */
fun Activity.showShortVideoTipsDialog(title: String, content: String): AlertDialog {
    val builder = AlertDialog.Builder(this);
    val dialog = builder.create();
    val binding = DataBindingUtil.inflate<DialogShortVideoTipsBinding>(
        LayoutInflater.from(this), R.layout.dialog_short_video_tips, null, false
    );
    binding?.let {
        binding.setContent(title)
        binding.setTitle(content)
        binding.iconImage.setOnClickListener {
            dialog.dismiss()
        }
    }
    dialog.setView(binding.getRoot())
    dialog.setCancelable(true);
    dialog.show();
    val window = dialog.getWindow()!!
    val attributes = window.attributes;
    attributes.gravity = Gravity.BOTTOM;
    // -1 is MATCH_PARENT, so the sheet spans the window width, and with BOTTOM gravity it sits at
    // the screen's lower edge.
    attributes.width = -1;
    attributes.height = -2;
    window.attributes = attributes;
    window.decorView.setPadding(0, 0, 0, 0);
    window.decorView.setBackgroundColor(Color.TRANSPARENT);
    return dialog;
}

/**
 * Returns Unit, so the caller cannot dismiss this dialog. When getRealChannel() is "gzh", the
 * function returns at once without showing anything and without calling listener.
 */
fun Activity.showServiceGuideDialog(listener: () -> Unit) {
    if (getRealChannel() == "gzh") {
        return
    }
    val builder = AlertDialog.Builder(this);
    val dialog = builder.create();
    val binding = DataBindingUtil.inflate<DialogServiceGuideBinding>(
        LayoutInflater.from(this), R.layout.dialog_service_guide, null, false
    );
    binding?.let {
        // Consult opens ConsultActivity only if this activity is not finishing. It always
        // dismisses the dialog and invokes listener, so the caller's follow-up runs either way.
        binding.consultButton.setOnClickListener {
            if (!isFinishing) {
                startActivity(Intent(this, ConsultActivity::class.java))
            }
            dialog.dismiss()
            listener.invoke()
        }
        binding.skipButton.setOnClickListener {
            dialog.dismiss()
            listener.invoke()
        }
        // When appName equals the string checked here, the countdown is hidden and the skip button
        // is shown at once. Otherwise, the skip button is made visible only when the ten-second
        // countdown finishes.
        if (appName == "AI视频转换"){
            binding.countdownText.visibility = View.GONE
            binding.skipButton.visibility = View.VISIBLE
        }else {
            // The timer runs ten seconds and ticks each second. onTick receives the milliseconds
            // remaining, and integer division truncates them, so 9400 ms shows 9.
            val countDown = object : CountDownTimer(10000L, 1000) {
                override fun onTick(l: Long) {
                    binding.countdownText.text = (l / 1000).toString()
                }

                override fun onFinish() {
                    // The isFinishing check skips the view changes if the activity is closing when
                    // the timer ends.
                    if (!isFinishing) {
                        binding.countdownText.visibility = View.GONE
                        binding.skipButton.visibility = View.VISIBLE
                    }
                }
            }
            countDown.start()
        }

    }

    dialog.setView(binding.getRoot())
    // The dialog is not cancelable, so consult and skip are the only ways to leave it, and both
    // invoke listener.
    dialog.setCancelable(false);
    dialog.show();
    val window = dialog.getWindow()!!
    val attributes = window.attributes;
    attributes.gravity = Gravity.CENTER;
    val screenSize = ScreenUtils.getScreenSize(this)
    attributes.width = (screenSize.get(0) * 0.79).toInt()
    attributes.height = -2;
    window.attributes = attributes;
    // The window keeps the same 36dp bottom padding as the help dialog.
    window.decorView.setPadding(0, 0, 0, CoreUtils.dpToPixel(36f));
    window.decorView.setBackgroundColor(Color.TRANSPARENT);
}
