/*
 * Wraps one preview row for a multi-type list, where itemType picks the row's layout. Only the
 * fields that row needs are set, and the rest keep their defaults of empty text, 0 or null. Each
 * secondary constructor fills one kind of payload through named arguments.
 */
package com.alvalor.mnji.ani.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of a template preview (ModelAdapter). itemType is the row's layout id; the row shows a
 * section title (with an icon resource or an English subtitle) or one record.
 */
class ModelPreviewModel(
    override val itemType: Int,
    val title: String = "",
    val iconRes: Int = 0,
    val titleEn: String = "",
    val basicModel: UserInfo? = null,
    val intentionModel: Intention? = null,
    val educationModel: Educational? = null,
    val experienceModel: Work? = null,
    val projectModel: ProjectExperience? = null,
    val skillModel: Skill? = null
) : MultiItemEntity {
    /**
     * Title row with an English subtitle; iconRes stays 0.
     */
    constructor(itemType: Int, title: String, titleEn: String) : this(itemType, title, 0, titleEn)
    constructor(itemType: Int, basic: UserInfo?, intention: Intention? = null, education: Educational? = null) :
        this(itemType, basicModel = basic, intentionModel = intention, educationModel = education)
    /**
     * Unlike the other single-entry forms, intention may be null here.
     */
    constructor(itemType: Int, intention: Intention?) : this(itemType, intentionModel = intention)
    constructor(itemType: Int, education: Educational) : this(itemType, educationModel = education)
    constructor(itemType: Int, experience: Work) : this(itemType, experienceModel = experience)
    constructor(itemType: Int, project: ProjectExperience) : this(itemType, projectModel = project)
    constructor(itemType: Int, skill: Skill) : this(itemType, skillModel = skill)
}
