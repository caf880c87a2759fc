package com.alvalor.mnji.ani.activity

import com.alvalor.mnji.ani.adapter.TemplateAdapter
import com.alvalor.mnji.ani.util.TemplateData

/**
 * A Runnable that hands the list from TemplateData.DataHolder.getTemplates() to adapter.setNewInstance when
 * run.
 */
internal class TemplateLoader(private val adapter: TemplateAdapter) : Runnable {
    override fun run() {
        adapter.setNewInstance(TemplateData.DataHolder.getTemplates())
    }

}
