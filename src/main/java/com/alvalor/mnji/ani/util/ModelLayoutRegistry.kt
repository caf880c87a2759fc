/*
 * Lists the row layouts for preview templates 01 to 08. Because each id also serves as the item
 * type, one list gives both the set of layouts and the set of row types, and every call builds a
 * new list.
 */
package com.alvalor.mnji.ani.util

import whwtudl.com.yyds.R

/**
 * Every template has a title, basic, education, experience and synopsis layout. Templates 04, 07
 * and 08 have no intention layout, and 08 has a skill layout where the others have a project
 * layout, which makes 53 ids in all.
 */
object ModelLayoutRegistry {

    /**
     * Every item layout ModelAdapter binds; each id is also the item type of the rows using it.
     */
    @JvmStatic
    fun getLayoutIds(): List<Int> = listOf(
        R.layout.item_model01_title, R.layout.item_model01_basic, R.layout.item_model01_intention,
        R.layout.item_model01_education, R.layout.item_model01_experience,
        R.layout.item_model01_project, R.layout.item_model01_synopsis,
        R.layout.item_model02_title, R.layout.item_model02_basic, R.layout.item_model02_intention,
        R.layout.item_model02_education, R.layout.item_model02_experience,
        R.layout.item_model02_project, R.layout.item_model02_synopsis,
        R.layout.item_model03_title, R.layout.item_model03_basic, R.layout.item_model03_intention,
        R.layout.item_model03_education, R.layout.item_model03_experience,
        R.layout.item_model03_project, R.layout.item_model03_synopsis,
        R.layout.item_model04_title, R.layout.item_model04_basic, R.layout.item_model04_education,
        R.layout.item_model04_experience, R.layout.item_model04_project,
        R.layout.item_model04_synopsis,
        R.layout.item_model05_title, R.layout.item_model05_basic, R.layout.item_model05_intention,
        R.layout.item_model05_education, R.layout.item_model05_experience,
        R.layout.item_model05_project, R.layout.item_model05_synopsis,
        R.layout.item_model06_title, R.layout.item_model06_basic, R.layout.item_model06_intention,
        R.layout.item_model06_education, R.layout.item_model06_experience,
        R.layout.item_model06_project, R.layout.item_model06_synopsis,
        R.layout.item_model07_title, R.layout.item_model07_basic, R.layout.item_model07_education,
        R.layout.item_model07_experience, R.layout.item_model07_project,
        R.layout.item_model07_synopsis,
        R.layout.item_model08_title, R.layout.item_model08_basic, R.layout.item_model08_education,
        R.layout.item_model08_experience, R.layout.item_model08_skill,
        R.layout.item_model08_synopsis
    )
}
