/*
 * Builds the request for a creation task: the user types a prompt, picks one scale, one style and
 * one artist from three lists, and can attach an uploaded photo. Each choice is written straight
 * into mainVM.mTaskRequestBean, which lives in a view model shared with the hosting activity. When
 * configureResult arrives, the three lists are filled and preselected, either from the activity's
 * mExampleBean or from defaults. The photo goes through the content picker, then upLoadOss, and
 * the uploadImgUrl observer shows it; the three index fields remember each list's selected row so
 * clicks can move the selection.
 */
package com.template.cut.ui.creation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.template.cut.BR
import com.bumptech.glide.Glide
import com.template.cut.R
import com.template.cut.adapter.PaintingStylesAdapter
import com.template.cut.adapter.TxtExampleAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.AIStyleBean
import com.template.cut.base.BaseFragment
import com.template.cut.base.CategoryExampleBean
import com.template.cut.databinding.ConfigureFragmentBinding
import com.template.cut.reform.showToast
import com.template.cut.utils.getRandomIndex
import filepath.FilePathUtils

class ConfigureFragment : BaseFragment() {

    /**
     * Scoped to the activity, so other screens of the same activity see the same request bean and
     * results.
     */
    internal val mainVM: CreationViewModel by activityViewModels()

    /**
     * Casts BaseFragment's binding, so it may only be read once that binding exists, which is from
     * onViewCreated on.
     */
    private val mBinding: ConfigureFragmentBinding by lazy {
        binding as ConfigureFragmentBinding
    }

    private val scaleAdapter by lazy {
        PaintingStylesAdapter(
            mActivity, 0
        )
    }

    private val styleAdapter by lazy {
        PaintingStylesAdapter(
            mActivity, 1
        )
    }

    private val artistAdapter by lazy {
        PaintingStylesAdapter(
            mActivity, 1
        )
    }

    private val txtAdapter by lazy {
        TxtExampleAdapter(mActivity)
    }

    /**
     * Row positions of the current selection in each list; they start at 0 and are set again when
     * configureResult arrives and on each selecting click.
     */
    private var mScaleIndex = 0
    private var mStyleIndex = 0
    private var mArtistIndex = 0
    /**
     * Filled from the activity when configuration arrives; when null, the lists fall back to
     * default selections.
     */
    private var mParentExample: CategoryExampleBean? = null


    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.configure_fragment, BR.vm, mainVM)

    override fun initViewModel() {
    }

    // Swaps the previously and newly selected items for copies so the diff picks up the selection change
    private fun getNewDiffList(
        list: List<AIStyleBean>,
        oldIndex: Int,
        targetIndex: Int
    ): MutableList<AIStyleBean> {
        // Example: three items, oldIndex 0, targetIndex 2 gives [copy of item 0 with select false,
        // item 1, copy of item 2 with select true]; the list passed in keeps its objects, so the
        // adapter can compare old and new rows.
        val newList = list.toMutableList()
        if (oldIndex != -1) {
            val old =
                list[oldIndex].copy()
            old.select = false
            newList.removeAt(oldIndex)
            newList.add(oldIndex, old)
        }

        val newItem =
            list[targetIndex].copy()
        newItem.select = true
        newList.removeAt(targetIndex)
        newList.add(targetIndex, newItem)


        return newList.toMutableList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.apply {
            promptEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs for every change, including setText from example clicks, the random
                    // button and clear, so the request's description always matches the field; the
                    // counter only shows the length against 5000.
                    countText.text = "${promptEdit.text.toString().length}/5000"
                    mainVM.mTaskRequestBean.description = promptEdit.text.toString()
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })

            // Lets the text field scroll inside its scrolling parent
            promptEdit.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // ACTION_MASK strips the pointer bits. While dragging, focus is turned off so the
                // drag only scrolls; on release, focus is restored and the parent may intercept
                // touches again.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> {
                        promptEdit.isFocusable = true
                        promptEdit.isFocusableInTouchMode = true
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        promptEdit.isFocusable = false
                    }
                }
                // Returning false lets the EditText still handle the event itself.
                false
            }

            txtAdapter.setOnItemClickListener { v, data, pos ->
                promptEdit.setText(data.description)
            }
            exampleList.adapter = txtAdapter


            refreshText.setOnClickListener {
                // The new examples come back through the txtExampleResult observer below.
                mainVM.getTxtExamples()
            }

            scaleAdapter.setOnItemClickListener { v, data, pos ->
                mainVM.mTaskRequestBean.scaleId = data.id
                if (!data.select) {
                    scaleAdapter.submitList(getNewDiffList(scaleAdapter.currentList, mScaleIndex, pos))
                    mScaleIndex = pos
                }
            }
            scaleList.adapter = scaleAdapter

            // Same selection pattern as the scale list, tracked by mStyleIndex.
            styleAdapter.setOnItemClickListener { v, data, pos ->
                mainVM.mTaskRequestBean.styleId = data.id
                if (!data.select) {
                    styleAdapter.submitList(
                        getNewDiffList(
                            styleAdapter.currentList,
                            mStyleIndex,
                            pos
                        )
                    )
                    mStyleIndex = pos
                }
            }
            styleList.adapter = styleAdapter

            // Same selection pattern as the scale list, tracked by mArtistIndex.
            artistAdapter.setOnItemClickListener { v, data, pos ->
                mainVM.mTaskRequestBean.artistId = data.id
                if (!data.select) {
                    artistAdapter.submitList(
                        getNewDiffList(
                            artistAdapter.currentList,
                            mArtistIndex,
                            pos
                        )
                    )
                    mArtistIndex = pos
                }
            }
            artistList.adapter = artistAdapter

            clearText.setOnClickListener {
                promptEdit.text?.clear()
            }

            randomText.setOnClickListener {
                // The count check keeps an empty example list from being indexed.
                if (txtAdapter.itemCount > 0) {
                    val index = getRandomIndex(txtAdapter.itemCount)

                    promptEdit.setText((txtAdapter.currentList[index]).description)
                }
            }

            selectPhotoView.setOnClickListener {
                // Drops the photo from the request while keeping uploadImgUrl, so a later tap on
                // photoImage can attach it again.
                mainVM.selectPhoto.set(true)
                mainVM.mTaskRequestBean.uImage = ""
            }
            photoImage.setOnClickListener {
                // Without an upload the picker opens. With one, a photo dropped through
                // selectPhotoView (selectPhoto.notN true) is attached again from uploadImgUrl;
                // otherwise the picker opens to replace it.
                if (mainVM.uploadImgUrl.value.isNullOrEmpty()) {
                    launcher.launch("image/*")
                } else {
                    if (mainVM.selectPhoto.notN == true) {
                        mainVM.selectPhoto.set(false)
                        mainVM.mTaskRequestBean.uImage = mainVM.uploadImgUrl.value ?: ""
                    } else {
                        launcher.launch("image/*")
                    }
                }
            }
        }

        mainVM.uploadImgUrl.observe(viewLifecycleOwner) { path ->
            hideLoading()
            path?.let {
                Glide.with(this).load(it).into(mBinding.photoImage)
                mainVM.selectPhoto.set(false)
            }

        }

        mainVM.configureResult.observe(viewLifecycleOwner) {
            it?.let { res ->
                res.data?.let { con ->
                    mParentExample = (mActivity as CreationActivity).mExampleBean
                    // setText goes through the TextWatcher, so the description becomes the
                    // example's text, or empty when there is none.
                    mBinding.promptEdit.setText(mParentExample?.description ?: "")
                    if (mParentExample != null) {
                        // Only the item whose id matches the example is selected; if none matches,
                        // the index keeps its old value and scaleId in the request is left
                        // unchanged.
                        con.scales.forEachIndexed { index, it ->
                            if (it.id == mParentExample!!.scaleId) {
                                mScaleIndex = index
                                mainVM.mTaskRequestBean.scaleId = it.id
                                it.select = true
                            } else {
                                it.select = false
                            }
                        }
                        con.styles.forEachIndexed { index, it ->
                            if (it.id == mParentExample!!.styleId) {
                                mStyleIndex = index
                                mainVM.mTaskRequestBean.styleId = it.id
                                it.select = true
                            } else {
                                it.select = false
                            }
                        }
                        con.artists.forEachIndexed { index, it ->
                            if (it.id == mParentExample!!.artistId) {
                                mArtistIndex = index
                                mainVM.mTaskRequestBean.artistId = it.id
                                it.select = true
                            } else {
                                it.select = false
                            }
                        }
                    } else {
                        // Chooses the scale titled "9:16"; if none has that title, mScaleIndex
                        // keeps its earlier value, and scaleId is not set here.
                        con.scales.forEachIndexed { index, aiStyleBean ->
                            if (aiStyleBean.title == "9:16") {
                                mScaleIndex = index
                                mainVM.mTaskRequestBean.scaleId = aiStyleBean.id
                            }
                        }
                        con.scales[mScaleIndex].select = true
                        // Requires non-empty styles and artists lists; the first entry of each
                        // becomes the default.
                        con.styles[0].select = true
                        mainVM.mTaskRequestBean.styleId = con.styles[0].id
                        con.artists[0].select = true
                        mainVM.mTaskRequestBean.artistId = con.artists[0].id
                    }
                    // The response's own lists are submitted; later clicks replace them with
                    // copies from getNewDiffList.
                    scaleAdapter.submitList(con.scales)
                    styleAdapter.submitList(con.styles)
                    artistAdapter.submitList(con.artists)
                }
            }
        }

        mainVM.txtExampleResult.observe(viewLifecycleOwner) {
            // The response's data is shown as it is and becomes the source for example clicks and
            // the random button.
            txtAdapter.submitList(it.data)
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment starts; a null uri, as from a cancelled pick, does nothing.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            val path = FilePathUtils.getPath(mActivity, uri)
            // Builds a key such as wait4rec/42/123456.jpg from the stored userInfoLogin number and
            // the current time in milliseconds.
            val fileName = "wait4rec/" + mmkv.decodeInt("userInfoLogin") + "/" + "${
                System.currentTimeMillis()
            }.jpg"
            showLoading("正在上传")
            // The callback closes the loading state and shows the message it receives; a
            // successful upload is also reported through uploadImgUrl, whose observer hides
            // loading again.
            mainVM.upLoadOss(fileName, path) {
                hideLoading()
                showToast(mActivity, it)
            }
        }
    }
}
