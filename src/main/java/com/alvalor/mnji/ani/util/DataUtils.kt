/*
 * Serves article lists parsed from a bundled JSON asset. Every call re-reads and re-parses the
 * file, then filters the articles into a new mutable list. search is case-sensitive, and an empty
 * keyword matches every article.
 */
package com.alvalor.mnji.ani.util

import com.alvalor.mnji.ani.App
import com.alvalor.mnji.ani.entity.DataModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The articles bundled in assets/article.json.
 */
object DataUtils {

    private fun articles(): List<DataModel> = Gson().fromJson(
        AppUtils.loadJson(App.getContext(), "article.json"),
        object : TypeToken<List<DataModel>>() {}.type
    )

    /** Articles whose title or text contains keyword. */
    @JvmStatic
    fun search(keyword: String): MutableList<DataModel> =
        articles().filter { it.title.contains(keyword) || it.des.contains(keyword) }.toMutableList()

    /**
     * type must equal the article's type exactly, with no trimming and no partial match.
     */
    @JvmStatic
    fun getListByType(type: String): MutableList<DataModel> =
        articles().filter { it.type == type }.toMutableList()
}
