/*
 * Shows a two-column grid of templates and opens a per-template screen when an item is tapped.
 * init sets the top bar and fills templateIcons. It then attaches a TemplateAdapter to rvTemplate
 * and posts a TemplateLoader, so the adapter's list is filled later on the UI thread rather than
 * inside init. The click listener records the tapped position in selectedIndex. For the positions
 * handled in the when, it calls jump, which starts the chosen activity with the tapped adapter
 * item as its "Template" extra.
 */
package com.alvalor.mnji.ani.activity

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.alvalor.mnji.ani.activity.template.TemplateActivity1
import com.alvalor.mnji.ani.activity.template.TemplateActivity2
import com.alvalor.mnji.ani.activity.template.TemplateActivity3
import com.alvalor.mnji.ani.activity.template.TemplateActivity4
import com.alvalor.mnji.ani.activity.template.TemplateActivity5
import com.alvalor.mnji.ani.activity.template.TemplateActivity6
import com.alvalor.mnji.ani.ad.AdActivity
import com.alvalor.mnji.ani.adapter.TemplateAdapter
import kotlinx.android.synthetic.main.activity_template.*
import org.jetbrains.anko.internals.AnkoInternals

class TemplateActivity : AdActivity() {
    /**
     * Filled in init with the six home template mipmap ids, in order 01 to 06.
     */
    private val templateIcons = ArrayList<Int>()
    /**
     * Last tapped grid position; it is set on every click, including positions that start nothing.
     */
    var selectedIndex = 0
    override fun init() {
        topBar.setTitle("更多模板")
        topBar.addLeftBackImageButton().setOnClickListener({ finish() })
        templateIcons.add(whwtudl.com.yyds.R.mipmap.ic_home_template_01)
        templateIcons.add(whwtudl.com.yyds.R.mipmap.ic_home_template_02)
        templateIcons.add(whwtudl.com.yyds.R.mipmap.ic_home_template_03)
        templateIcons.add(whwtudl.com.yyds.R.mipmap.ic_home_template_04)
        templateIcons.add(whwtudl.com.yyds.R.mipmap.ic_home_template_05)
        templateIcons.add(whwtudl.com.yyds.R.mipmap.ic_home_template_06)
        val adapter = TemplateAdapter()
        // Two items per row.
        rvTemplate.layoutManager = GridLayoutManager(this, 2)
        rvTemplate.adapter = adapter
        // View.post queues the loader to run on the UI thread after init returns, so the grid
        // stays empty until that runnable has run.
        rvTemplate.post(TemplateLoader(adapter))
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            selectedIndex = position
            // Only positions 8 to 13 start a screen, mapping in order to TemplateActivity1 through
            // TemplateActivity6. Any other position only updates selectedIndex.
            when (selectedIndex) {
                // For example, a tap at position 10 takes the third branch and starts
                // TemplateActivity3 with adapter.getItem(10) as its extra.
                8 -> jump(
                    TemplateActivity1::class.java, adapter.getItem(position)
                )
                9 -> jump(
                    TemplateActivity2::class.java, adapter.getItem(position)
                )
                10 -> jump(
                    TemplateActivity3::class.java,
                    adapter.getItem(position)
                )
                11 -> jump(
                    TemplateActivity4::class.java,
                    adapter.getItem(position)
                )
                12 -> jump(
                    TemplateActivity5::class.java,
                    adapter.getItem(position)
                )
                13 -> jump(
                    TemplateActivity6::class.java,
                    adapter.getItem(position)
                )
            }
        })
    }

    /**
     * Starts cls with exactly one extra, keyed "Template". Its value template may be null.
     */
    private fun jump(cls: Class<out Activity>, template: Any?) {
        // Anko turns each pair into an Intent extra and starts cls from this activity.
        AnkoInternals.internalStartActivity(
            this,
            cls,
            arrayOf<Pair<String, Any?>>(
                "Template" to template
            )
        )
    }

    override fun getLayoutId(): Int {
        return whwtudl.com.yyds.R.layout.activity_template
    }

}
