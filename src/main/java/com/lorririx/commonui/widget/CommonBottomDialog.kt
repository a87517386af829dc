package com.lorririx.commonui.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.bBBB88_2
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.StringListAdapter
import databinding.DialogCommonBinding
import res.StyleResources
import util.screenHeight

/**
 * 描述：列表内容对话框
 */
class CommonBottomDialog(context: Context, val dialogListener:(index:Int,data:String) ->Unit) :
    bBBB88_2(context,StyleResources.dialog_common_style) {

    /**
     * Lazy, so setData called before show still inflates this same binding that onCreate later
     * installs, keeping the title.
     */
    private val binding : DialogCommonBinding by lazy {
        DialogCommonBinding.inflate(layoutInflater)
    }
    private val contentList : ArrayList<String> by lazy {
        ArrayList()
    }
    private val bottomAdapter : StringListAdapter by lazy {
        StringListAdapter(contentList)
    }
    private val layoutManager : LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.closeView.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.apply {
            // Qualified because inside apply, layoutManager alone is the RecyclerView's own
            // property.
            layoutManager = this@CommonBottomDialog.layoutManager
            adapter = bottomAdapter
        }
        bottomAdapter.setOnItemClickListener { _, position ->
            onItemSelected(position)
        }
    }

    /**
     * 当item被选中时
     */
    private fun onItemSelected(position: Int) {
        // Dismissing first leaves contentList untouched, so the callback still reads the tapped
        // string.
        dismiss()
        // Drops positions outside the current list rather than throwing.
        if (position in 0 until contentList.size) {
            dialogListener.invoke(position,contentList[position])
        }
    }

    /**
     * 更新弹框布局
     */
    private fun updateWindowLayout() {
        window?.let { win ->
            val params: WindowManager.LayoutParams? = win.attributes
            // Ten or more items cap the sheet at 60% of screen height, e.g. 2000 px gives 1200;
            // fewer items wrap their content.
            val height = if (contentList.size >= 10) (win.context.screenHeight() * 0.6).toInt() else
                WindowManager.LayoutParams.WRAP_CONTENT
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = height
            win.attributes = params
            win.setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(true)
        }
    }

    /**
     * 设置数据
     */
    fun setData(title:String?,data: Array<String>) {
        contentList.clear()
        contentList.addAll(data)
        updateWindowLayout()
        // A null or empty title leaves whatever title is already shown.
        if (!title.isNullOrEmpty()) {
            binding.titleView.text = title
        }
        // The whole list is replaced, so every row is rebound.
        bottomAdapter.notifyDataSetChanged()
    }
}
