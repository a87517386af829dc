package com.fenvirex.dompet.mine.ui

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvirex.dompet.mine.ui.adapter.PhotoAdapter
import com.fenvirex.dompet.mine.viewmodel.FeedbackViewModel
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.commonui.widget.ColorDividerDecoration
import com.lorririx.commonui.widget.CommonBottomDialog
import com.lorririx.framworklib.base.BaseActivityBinding
import databinding.MineFeedbackAcBinding
import display.ColorAlpha as DimenUtil
import app.session.PackageFlavors
import adapters.ListAdapterBase
import model.FeedbackRequest
import model.QuestionType
import res.ColorRes
import res.DrawableRes
import ui.ids.LayoutRes
import ui.ids.MineStrings
import ui.ids.ViewIds
import app.prefs.UserSession2
import extensions.onSingleClick as clickDebounce

class FeedbackAc : BaseActivityBinding<FeedbackViewModel, MineFeedbackAcBinding>() {

    companion object {
        private const val TAG = "FeedbackAc"
    }

    /**
     * Adapter items are photo Uris plus, at most once and only as the last item, the addPhotoPath
     * sentinel.
     */
    private val photoAdapter: PhotoAdapter by lazy(LazyThreadSafetyMode.NONE) { PhotoAdapter() }

    // Placeholder item shown as the "add photo" button at the end of the list
    private val addPhotoPath: Uri by lazy(LazyThreadSafetyMode.NONE) { Uri.parse("") }

    private var selectedType: QuestionType? = null
    private val questionTypes: MutableList<QuestionType> = mutableListOf()

    /**
     * Registered as a field so registration happens before the activity is started. The picker
     * limit of 5 matches the cap enforced in onPhotosPicked.
     */
    private val photoPicker = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) { uris ->
        onPhotosPicked(uris)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.mine_feedback_ac)
        initView()
        initData()
    }

    private fun initView() {
        setTitle(MineStrings.feedback_title)
        val checker = PackageFlavors
        when {
            checker.isCashFlavor() -> setTitleBarColor(ColorRes.background)
            checker.isOfflineLoanFlavor() || checker.isLoanFlavor() -> {
                setTitleBarColor(ColorRes.background)
            }
            checker.isMoneyFlavor() -> setTitleBarBackground(DrawableRes.common_title_bg_third)
            else -> {}
        }
        isShowContactUsImage(false)

        mViewDataBinding?.apply {
            lifecycleOwner = this@FeedbackAc

            // An empty list means types have not loaded yet, so a generic error is shown instead
            // of an empty dialog.
            llQuestionType.clickDebounce {
                if (questionTypes.isNotEmpty()) showTypeDialog(questionTypes)
                else ToastUtils.show(getString(MineStrings.commonLib_error500))
            }

            btnNext.clickDebounce { submit() }

            GridLayoutManager(this@FeedbackAc, 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // When the sentinel is the only item it spans the whole 4-column row;
                    // otherwise each item takes one column.
                    override fun getSpanSize(position: Int): Int =
                        if (photoAdapter.itemCount == 1) 4 else 1
                }
            }.let { manager ->
                rvPhotos.layoutManager = manager
            }

            rvPhotos.adapter = photoAdapter
            rvPhotos.addItemDecoration(
                ColorDividerDecoration(
                    this@FeedbackAc,
                    ColorRes.transparent,
                    DimenUtil.dp(12f)
                )
            )

            addAddButton()

            photoAdapter.addChildClickViewIds(ViewIds.iv_photo_close)

            photoAdapter.setOnItemChildClickListener { adapter, view, position ->
                onPhotoCloseClick(
                    adapter,
                    view,
                    position
                )
            }

            photoAdapter.setOnItemClickListener { adapter, view, position ->
                onPhotoItemClick(
                    adapter,
                    view,
                    position
                )
            }

            etDescription.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The count uses trimmed length, so leading and trailing spaces are not
                    // counted. A trimmed length over 500 implies the raw text is longer than 500,
                    // so subSequence(0, 500) is in range.
                    val count = (s?.trim()?.length ?: 0)
                    if (count > 500) {
                        // setText triggers afterTextChanged again, but the new text is at most 500
                        // long, so this branch does not repeat.
                        etDescription.setText(s?.subSequence(0, 500))
                        etDescription.setSelection(500)
                        tvDescriptionCount.text = "500"
                    } else {
                        tvDescriptionCount.text = count.toString()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (s.isNullOrEmpty()) {
                        etDescription.setTypeface(null, Typeface.NORMAL)
                    } else {
                        etDescription.setTypeface(null, Typeface.BOLD)
                    }
                }
            })

            // Stops the parent scroll container from taking drags that start inside the field.
            // Returning false lets the EditText still handle the event.
            etDescription.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                false
            }
        }
    }

    private fun initData() {
        mViewModel?.apply {
            // Non-empty lists are appended to the local cache. An empty list closes the page,
            // since no type could be chosen.
            questionTypes?.observe(this@FeedbackAc) { types ->
                if (types.isNotEmpty()) {
                    this@FeedbackAc.questionTypes.addAll(types)
                } else {
                    finish()
                }
            }
            // Only a true result closes the page; false leaves the form as it is.
            submitResult?.observe(this@FeedbackAc) { result ->
                if (result.data) {
                    ToastUtils.show(getString(MineStrings.feedback_success))
                    finish()
                }
            }
            loadQuestionTypes()
        }
    }

    private fun addAddButton() {
        // Appends the sentinel only if it is not already last, so repeated calls never add a
        // second one.
        if (photoAdapter.itemCount == 0 ||
            photoAdapter.getItem(photoAdapter.itemCount - 1) != addPhotoPath
        ) {
            photoAdapter.add(addPhotoPath)
        }
    }

    private fun openGallery() {
        try {
            photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } catch (e: Exception) {
            ToastUtils.show(resources.getString(MineStrings.failed_open_gallery))
        }
    }

    private fun onPhotosPicked(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            // The sentinel is removed first so itemCount counts photos only. For example, 3 photos
            // plus the sentinel with 4 picked gives 3 + 4 = 7 > 5, so only the first 2 are added
            // and no sentinel is re-added at 5.
            if (isAddButtonAt(photoAdapter.itemCount - 1)) {
                photoAdapter.removeAt(photoAdapter.itemCount - 1)
            }
            if ((uris.size + photoAdapter.itemCount) > 5) {
                photoAdapter.addAll(uris.subList(0, 5 - photoAdapter.itemCount))
            } else {
                photoAdapter.addAll(uris)
                if (photoAdapter.itemCount < 5) {
                    addAddButton()
                }
            }
            Logger.infoWithTag(TAG, "selected uri: ${uris.size}")
        } else {
            ToastUtils.show(resources.getString(MineStrings.please_select_photo))
            Logger.infoWithTag(TAG, "No media selected")
        }
    }

    private fun onPhotoCloseClick(adapter: ListAdapterBase<*>, view: View, position: Int) {
        if (view.id == ViewIds.iv_photo_close) {
            adapter.removeAt(position)
            addAddButton()
        }
    }

    private fun onPhotoItemClick(adapter: ListAdapterBase<*>, view: View, position: Int) {
        // Only a tap on the trailing sentinel opens the picker; taps on photos do nothing.
        if (position == adapter.data.size - 1 && isAddButtonAt(position)) {
            openGallery()
        }
    }

    private fun isAddButtonAt(position: Int): Boolean =
        position == photoAdapter.itemCount - 1 &&
                photoAdapter.getItem(position) == addPhotoPath

    private fun showTypeDialog(images: List<QuestionType>) {
        val commonDialog = CommonBottomDialog(this) { position, data ->
            mViewDataBinding?.apply {
                tvQuestionType.text = data
                tvQuestionType.setTypeface(null, Typeface.BOLD)
                tvQuestionType.setTextColor(ContextCompat.getColor(this@FeedbackAc, ColorRes.feedback_context))
            }
            // position indexes images directly, so tabs must keep the same order as images.
            selectedType = images[position]
        }

        val tabs = Array(images.size) { "" }
        images.forEachIndexed { i, type ->
            tabs[i] = type.typeName ?: ""
        }

        commonDialog.show()
        commonDialog.setData("", tabs)
    }

    private fun submit() {
        val selectedType = selectedType ?: run {
            ToastUtils.show(getString(MineStrings.feedback_type_select))
            return
        }

        // Trimmed so whitespace-only input counts as empty and is rejected.
        val description = mViewDataBinding?.etDescription?.text?.trim().toString()
        if (description.isEmpty()) {
            ToastUtils.show(getString(MineStrings.feedback_description_tip))
            return
        }

        // The sentinel is dropped so only picked photos are sent.
        val photoPaths = photoAdapter.data.filter { it != addPhotoPath }
        val request = FeedbackRequest(
            type = selectedType,
            content = description,
            photos = photoPaths,
            mobileNumber = UserSession2.loginPhone
        )

        mViewModel?.uploadImagesAndSubmit(this, request)
    }

    override fun getPageEventName(): String = "Feedback_page"
}
