/*
 * Shows the resume templates in a two-column grid and opens an editing screen for whichever one is
 * tapped. The list data comes from TemplateLoadTask, which is posted to the RecyclerView so the
 * data is set after the view is attached. The click handler maps each grid position to one of
 * TemplateActivity1 to TemplateActivity6 and passes the tapped item under the key Template.
 */
package com.alvalor.mnji.ani.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import whwtudl.com.yyds.R
import com.alvalor.mnji.ani.activity.template.TemplateActivity1
import com.alvalor.mnji.ani.activity.template.TemplateActivity2
import com.alvalor.mnji.ani.activity.template.TemplateActivity3
import com.alvalor.mnji.ani.activity.template.TemplateActivity4
import com.alvalor.mnji.ani.activity.template.TemplateActivity5
import com.alvalor.mnji.ani.activity.template.TemplateActivity6
import com.alvalor.mnji.ani.ad.AdFragment
import com.alvalor.mnji.ani.adapter.TemplateAdapter

import org.jetbrains.anko.internals.AnkoInternals

class TemplateFragment : AdFragment() {
    /**
     * Filled in initData with six drawable ids, in order 01 to 06. The grid's own items come from
     * TemplateData through TemplateLoadTask.
     */
    private val templateImages = arrayListOf<Int>()
    /**
     * Public. It records the last tapped position and stays 0 until a tap.
     */
    var selectedIndex = 0

    override fun getLayoutId() = R.layout.fragment_template

    override fun initData() {
        templateImages.add(R.mipmap.ic_home_template_01)
        templateImages.add(R.mipmap.ic_home_template_02)
        templateImages.add(R.mipmap.ic_home_template_03)
        templateImages.add(R.mipmap.ic_home_template_04)
        templateImages.add(R.mipmap.ic_home_template_05)
        templateImages.add(R.mipmap.ic_home_template_06)
    }

    override fun initViews() {
        val templateAdapter = TemplateAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvTemplate).apply {
            layoutManager = GridLayoutManager(mContext, 2)
            adapter = templateAdapter
        }
        // The Runnable replaces the adapter's list when the view's message queue reaches it. That
        // happens after this method has returned and set the click listener.
        requireView().findViewById<RecyclerView>(R.id.rvTemplate).post(TemplateLoadTask(templateAdapter))
        templateAdapter.setOnItemClickListener { adapter, view, position ->
            selectedIndex = position
            // Position 0 opens TemplateActivity1, position 1 opens TemplateActivity2, and so on up
            // to 5. A position above 5 matches no branch, and the tap does nothing.
            when (selectedIndex) {
                0 -> AnkoInternals.internalStartActivity(requireActivity(), TemplateActivity1::class.java, arrayOf("Template" to templateAdapter.getItem(position)))
                1 -> AnkoInternals.internalStartActivity(requireActivity(), TemplateActivity2::class.java, arrayOf("Template" to templateAdapter.getItem(position)))
                2 -> AnkoInternals.internalStartActivity(requireActivity(), TemplateActivity3::class.java, arrayOf("Template" to templateAdapter.getItem(position)))
                3 -> AnkoInternals.internalStartActivity(requireActivity(), TemplateActivity4::class.java, arrayOf("Template" to templateAdapter.getItem(position)))
                4 -> AnkoInternals.internalStartActivity(requireActivity(), TemplateActivity5::class.java, arrayOf("Template" to templateAdapter.getItem(position)))
                5 -> AnkoInternals.internalStartActivity(requireActivity(), TemplateActivity6::class.java, arrayOf("Template" to templateAdapter.getItem(position)))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
