/*
 * Plays the child videos of one task from a list, one at a time, and tracks how far each has been
 * watched. initViewModel copies the TaskBean and the starting index from the intent into the view
 * model, and onCreate then relies on that data to fill the list and start the player. mSelect is
 * the shared index that the item click handler, the progress listener and the list replacement all
 * use. Progress is submitted to the view model on pause and once when a child finishes.
 */
package com.template.cut.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.template.cut.BR
import com.bumptech.glide.Glide
import com.template.cut.R
import com.template.cut.adapter.TaskChildAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.TaskBean
import com.template.cut.databinding.TaskVideoActivityBinding
import com.template.cut.reform.showToast
import imageloader.ImageLoaderConfig
import com.shuyu.gsyvideoplayer.GSYVideoManager

class TaskVideoActivity : BaseActivity() {

    private val TAG = "TaskVideoActivity->";

    private val mVM by viewModels<TaskVideoViewModel>();
    private val mBinding: TaskVideoActivityBinding by lazy { binding as TaskVideoActivityBinding };
    /**
     * Index in the adapter list of the child now playing; it changes only when playback switches
     * to another child.
     */
    private var mSelect = 0;
    private lateinit var childAdapter: TaskChildAdapter;

    override fun initViewModel() {
        super.initViewModel();
        val task =
            (intent.getSerializableExtra("taskVideoBean") as TaskBean);
        Log.e(TAG, "getDataBindingConfig: $task");
        mVM.taskResult.set(task);
        // Both the "select" extra and the default of 0 must index into items, or the next line
        // throws.
        mSelect = intent.getIntExtra("select", 0);
        mVM.taskChildResult.set(mVM.taskResult.notN.items[mSelect])
        // Seeding progress here means onPause has a value to submit even before the first progress
        // callback.
        mVM.progress.set(mVM.taskChildResult.notN.getRealProgress())
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.task_video_activity, BR.vm, mVM)
            .addBindinParam(BR.clickProxy, ClickProxy())
    }

    override fun onBackPressed() {
        // When the player leaves full screen, the back press is consumed here and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bindng = binding as TaskVideoActivityBinding;
        ImageLoaderConfig.display(
            Glide.with(this),
            bindng.videoLoading,
            R.drawable.loading_video,
            0
        )
        childAdapter = TaskChildAdapter(this);
        // Moving to an earlier child is always allowed. Moving to a later one needs the current
        // child to be done. For example, with mSelect 2, tapping 1 plays it, while tapping 3 works
        // only if child 2 is done.
        childAdapter.setOnItemClickListener { _, item, position ->
            if (mSelect == position) return@setOnItemClickListener
            if (mSelect > position) {
                // A child with taskType 1 opens the publish screen with that child and finishes
                // this activity, so mSelect is left unchanged.
                if (item.taskType == 1) {
                    val intent = Intent(this, TaskVideoPublishActivity::class.java)
                    intent.putExtra(
                        "taskChild",
                        item as java.io.Serializable
                    )
                    startActivity(intent)
                    finish()
                    return@setOnItemClickListener
                }
                // The loading view stays visible until the first progress callback hides it.
                bindng.videoLoading.visibility = View.VISIBLE
                bindng.ivVideoReplay.visibility = View.GONE
                mVM.taskChildResult.set(item)
                mSelect = position
                mVM.progress.set(item.getRealProgress())
                bindng.videoPlayer.setUp(
                    item.video,
                    true,
                    ""
                )
                // The value from getProgressToDuration is multiplied by 1000 for setSeekOnStart. A
                // child with progress 0 starts from the beginning.
                if (item.progress > 0)
                    bindng.videoPlayer.setSeekOnStart(((item.getProgressToDuration()) * 1000))
                bindng.videoPlayer.startPlayLogic()
            } else if (mSelect < position) {
                //获取当前的 child bean，判断是否完成
                if (childAdapter.currentList[mSelect].done) {
                    if (item.taskType == 1) {
                        val intent = Intent(this, TaskVideoPublishActivity::class.java)
                        intent.putExtra(
                            "taskChild",
                            item as java.io.Serializable
                        )
                        startActivity(intent)
                        finish()
                        return@setOnItemClickListener
                    }
                    bindng.videoLoading.visibility = View.VISIBLE
                    bindng.ivVideoReplay.visibility = View.GONE
                    mVM.taskChildResult.set(item)
                    mSelect = position
                    mVM.progress.set(item.getRealProgress())
                    bindng.videoPlayer.setUp(
                        item.video,
                        true,
                        ""
                    )
                    if (item.progress > 0)
                        bindng.videoPlayer.setSeekOnStart(((item.getProgressToDuration()) * 1000))
                    bindng.videoPlayer.startPlayLogic()
                } else {
                    showToast(this, "您还没有完成上一个任务")
                }

            }
        }
        childAdapter.submitList(mVM.taskResult.notN.items)
        bindng.rvVideos.adapter = childAdapter
        bindng.videoPlayer.setUp(
            (mVM.taskChildResult.notN.video),
            true,
            ""
        )
        //是否可以触摸播放器
        bindng.videoPlayer.setIsTouchWiget(false)
        if(mVM.taskChildResult.notN.progress > 0){
            bindng.videoPlayer.setSeekOnStart((mVM.taskChildResult.notN.getProgressToDuration() * 1000))
        }

        bindng.videoPlayer.startPlayLogic()
        bindng.videoPlayer.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            bindng.videoLoading.visibility = View.GONE
            // Playback counts as finished within 2000 ms of the end. With a duration of 60000, a
            // position of 58000 triggers it.
            if (currentPosition + 2000L >= duration) {
                mVM.progress.set(100)
                bindng.ivVideoReplay.visibility = View.VISIBLE
                // The done check makes the completion submit and list update happen once per
                // child, even though callbacks keep arriving near the end.
                if (!mVM.taskChildResult.notN.done) {
                    Log.e(TAG, "播放完成");

                    mVM.submitTaskProgress(100)
                    // A new copy is submitted in place of the old object at mSelect, so the
                    // ListAdapter diff sees a changed item while the list order is kept.
                    val childBean = mVM.taskChildResult.notN.copy()
                    childBean.progress = 100
                    childBean.done = true
                    mVM.taskChildResult.set(
                        childBean.copy()
                    )
                    val newList = childAdapter.currentList.toMutableList()
                    newList.removeAt(mSelect)
                    newList.add(mSelect, childBean)
                    childAdapter.submitList(newList)
                }
            } else {
                // The listener's progress value is stored as the task progress until the end
                // threshold is reached.
                mVM.progress.set(progress.toInt())
            }
        }
        //重播
        bindng.ivVideoReplay.setOnClickListener {
            bindng.ivVideoReplay.visibility = View.GONE
            showToast(this, "重播")
            // Starts the same video again without changing the selected child.
            bindng.videoPlayer.startPlayLogic()
        }
    }


    /**
     * Click handlers bound in the layout.
     */
    inner class ClickProxy {
        fun back() {
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Frees the player when the activity is destroyed.
        mBinding.videoPlayer.release();
    }

    override fun onPause() {
        // Progress is submitted before pausing the video, so leaving the screen keeps the latest
        // position.
        mVM.submitTaskProgress(mVM.progress.notN)
        mBinding.videoPlayer.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the player that onPause paused.
        mBinding.videoPlayer.onVideoResume()
    }


}
