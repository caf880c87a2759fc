/*
 * A Runnable that, when run, replaces a TemplateAdapter's list with TemplateData.getTemplates().
 */
package com.alvalor.mnji.ani.fragment

import com.alvalor.mnji.ani.adapter.TemplateAdapter
import com.alvalor.mnji.ani.util.TemplateData

internal class TemplateLoadTask(private val adapter: TemplateAdapter) : Runnable {
    override fun run() {
        adapter.setNewInstance(TemplateData.getTemplates())
    }
}
