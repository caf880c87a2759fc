/*
 * Shows a scrollable resume preview in one of nine templates and saves it as an image. init reads
 * the template id and a ResumeTemplateModel from the launching intent, sets up the top bar and the
 * floating button, and binds ModelAdapter to previewItems. Each onResume clears previewItems,
 * sizes the RecyclerView and refills the list from DbHelper with the populate method that
 * modelType selects, so edits made elsewhere appear on return. Once storage permission is granted,
 * a loading message is shown and saveResumeImage runs after a delay. It measures every row,
 * captures cl_model, writes the bitmap, scans the file and stores the template record.
 */
package com.alvalor.mnji.ani.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.doris.media.picker.utils.PermissionUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.alvalor.mnji.ani.App
import com.alvalor.mnji.ani.activity.personal.PersonalInformationActivity
import com.alvalor.mnji.ani.ad.AdActivity
import com.alvalor.mnji.ani.adapter.ModelAdapter
import com.alvalor.mnji.ani.entity.DbHelper
import com.alvalor.mnji.ani.entity.Educational
import com.alvalor.mnji.ani.entity.ModelPreviewModel
import com.alvalor.mnji.ani.entity.ProjectExperience
import com.alvalor.mnji.ani.entity.ResumeTemplateModel
import com.alvalor.mnji.ani.entity.Skill
import com.alvalor.mnji.ani.entity.Work
import com.alvalor.mnji.ani.util.GalleryUtils
import com.alvalor.mnji.ani.util.ImageCaptureUtils
import whwtudl.com.yyds.R

/**
 * 描述：模板预览
 * 保存简历图片
 */
class ModelPreviewActivity : AdActivity() {

    /**
     * Assigned in init and read by onResume and saveResumeImage, so init must run before either of
     * them.
     */
    private lateinit var adapter: ModelAdapter
    /**
     * Mipmap id of the chosen template, used as the key of the when in updatePreviewLayout. It
     * stays at model01 when the intent carries no "modelType" extra. An id that matches none of
     * the nine branches leaves previewItems empty.
     */
    private var modelType = R.mipmap.ic_main2_model01
    /**
     * Rows handed to the adapter, each pairing an item layout id with the data it shows. The
     * populate methods only append, so the list must be cleared before each rebuild.
     */
    private val previewItems = ArrayList<ModelPreviewModel>()
    /**
     * Template record from the "Template" extra. It is written by templateId after the image file
     * has been saved.
     */
    private lateinit var resumeModel: ResumeTemplateModel

    /**
     * Sets up the top bar, reads the intent extras and wires the list and the save button. It adds
     * no rows; the first rows come from onResume. The edit button opens
     * PersonalInformationActivity, and when that screen closes, onResume rebuilds the preview from
     * the updated DbHelper data.
     */
    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("预览")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(R.id.topBar).addRightTextButton(
            "编辑",
            R.id.top_bar_right_text
        ).setOnClickListener { startActivity(Intent(context, PersonalInformationActivity::class.java)) }

        // The field's current value is the default, so a missing extra keeps model01 rather than
        // zero.
        modelType = intent.getIntExtra("modelType", modelType)
        // The non-null cast throws if the extra is missing or of another type, so every caller
        // must supply a ResumeTemplateModel under "Template".
        resumeModel = intent.getSerializableExtra("Template") as ResumeTemplateModel

        // The adapter wraps previewItems while that list is still empty.
        adapter = ModelAdapter(previewItems)
        findViewById<RecyclerView>(R.id.recycler_model_preview).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_model_preview).adapter = adapter
        // The floating button is the only entry point to saving shown here.
        findViewById<FloatingActionButton>(R.id.actionButton).setOnClickListener {
            startSave()
        }
    }

    /**
     * Runs on first display and after every return, for example from the edit screen, so the
     * preview always reflects the current DbHelper values.
     */
    override fun onResume() {
        super.onResume()
        // Without this clear, each return to the screen would append a second copy of every row.
        previewItems.clear()
        // Sets the list width and fills previewItems; the adapter is updated only after both are
        // done.
        updatePreviewLayout()
        // setList redraws the rows; setNewInstance ignores the list the adapter already holds.
        adapter.setList(previewItems)
    }

    /**
     * The layout must provide every id looked up here, including topBar, recycler_model_preview,
     * actionButton, cl_model, ll_model_preview and the info views used by showBasicInfo.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_model_preview
    }

    /**
     * Resizes the RecyclerView and fills previewItems for the current modelType. The width is
     * recomputed from the screen each call, so the model09 margin subtraction does not compound
     * over repeated resumes.
     */
    private fun updatePreviewLayout() {
        val recyclerViewPreview = findViewById<RecyclerView>(R.id.recycler_model_preview)
        val layoutParams = recyclerViewPreview.layoutParams as ConstraintLayout.LayoutParams
        // The preview is made 1.5 times the value from getScreenWidth(this). For example, 1080 gives a
        // width of 1620.
        layoutParams.width = (QMUIDisplayHelper.getScreenWidth(this) * 1.5).toInt()
        // Templates 01 to 08 build adapter rows. Template 09 adds no rows: its list stays empty,
        // and its content is written straight into the fixed ll_model_preview views by
        // showBasicInfo.
        when (modelType) {
            R.mipmap.ic_main2_model01 -> populateModel01()
            R.mipmap.ic_main2_model02 -> populateModel02()
            R.mipmap.ic_main2_model03 -> populateModel03()
            R.mipmap.ic_main2_model04 -> populateModel04()
            R.mipmap.ic_main2_model05 -> populateModel05()
            R.mipmap.ic_main2_model06 -> populateModel06()
            R.mipmap.ic_main2_model07 -> populateModel07()
            R.mipmap.ic_main2_model08 -> populateModel08()
            R.mipmap.ic_main2_model09 -> {
                // The start margin is taken out of the width so the right edge stays where the
                // 1.5x width put it. With 1620 and a margin of 150 converted by dp2px to 450, the
                // width becomes 1170.
                layoutParams.marginStart = QMUIDisplayHelper.dp2px(this,150)
                layoutParams.width = layoutParams.width - layoutParams.marginStart
                showBasicInfo()
            }
        }
        // The params object was changed in place; assigning it back makes the view lay out again
        // with the new width and margin.
        recyclerViewPreview.layoutParams = layoutParams
    }

    /**
     * Builds a basic info row, then a title row with text and icon for each section (intention,
     * education, work, projects, self-evaluation), each followed by its content rows. There are 8
     * fixed rows plus one row per education, work and project entry, with at least one per
     * section. For example, 2 schools, no jobs and 1 project give 8 + 2 + 1 + 1 = 12 rows.
     */
    private fun populateModel01() {
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model01_basic,
                DbHelper.basic
            )
        )
        //求职意向
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model01_title,
                "求职意向",
                R.mipmap.ic_model01_intention
            )
        )
        // DbHelper.intention is passed as read, with no check here, so the item layout receives
        // whatever value is stored.
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model01_intention,
                DbHelper.intention
            )
        )
        //教育经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model01_title,
                "教育经历",
                R.mipmap.ic_model01_education
            )
        )
        // Read once into a local so the emptiness check and the loop see the same list.
        val education = DbHelper.education
        if (education.isNotEmpty()) {
            for (e in education) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model01_education,
                        e
                    )
                )
            }
        } else {
            // With no stored records, one default Educational is added so the section still shows
            // an entry row under its heading, not a bare title.
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model01_education,
                    Educational()
                )
            )
        }
        //工作经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model01_title,
                "工作经历",
                R.mipmap.ic_model01_experience
            )
        )
        // Same rule as education: each Work becomes a row, and an empty list yields one blank Work
        // row.
        val experience = DbHelper.experience
        if (experience.isNotEmpty()) {
            for (e in experience) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model01_experience,
                        e
                    )
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model01_experience,
                    Work()
                )
            )
        }
        //项目经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model01_title,
                "项目经历",
                R.mipmap.ic_model01_project
            )
        )
        // Each project becomes a row; an empty list yields one blank ProjectExperience row.
        val project = DbHelper.project
        if (project.isNotEmpty()) {
            for (p in project) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model01_project,
                        p
                    )
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model01_project,
                    ProjectExperience()
                )
            )
        }
        //个人自述
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model01_title,
                "自我评价",
                R.mipmap.ic_model01_synopsis
            )
        )
        // Self-evaluation is a single row, not a list, so it needs no empty-list fallback.
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model01_synopsis,
                DbHelper.synopsis
            )
        )
    }

    /**
     * Same section order and row count as model01, but titles use the two-argument
     * ModelPreviewModel with text only and no icon.
     */
    private fun populateModel02() {
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model02_basic,
                DbHelper.basic
            )
        )
        //求职意向
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model02_title,
                "求职意向"
            )
        )
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model02_intention,
                DbHelper.intention
            )
        )
        //教育经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model02_title,
                "教育经历"
            )
        )
        // An empty education list still gives one blank row, keeping the title followed by at
        // least one entry.
        val education = DbHelper.education
        if (education.isNotEmpty()) {
            for (e in education) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model02_education,
                        e
                    )
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model02_education,
                    Educational()
                )
            )
        }
        //工作经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model02_title,
                "工作经历"
            )
        )
        val experience = DbHelper.experience
        if (experience.isNotEmpty()) {
            for (e in experience) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model02_experience,
                        e
                    )
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model02_experience,
                    Work()
                )
            )
        }
        //项目经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model02_title,
                "项目经历"
            )
        )
        val project = DbHelper.project
        if (project.isNotEmpty()) {
            for (p in project) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model02_project,
                        p
                    )
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model02_project,
                    ProjectExperience()
                )
            )
        }
        //个人自述
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model02_title,
                "自我评价"
            )
        )
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model02_synopsis,
                DbHelper.synopsis
            )
        )
    }

    /**
     * Same structure as model01, using the model03 item layouts and section icons.
     */
    private fun populateModel03() {
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model03_basic,
                DbHelper.basic
            )
        )
        //求职意向
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model03_title,
                "求职意向",
                R.mipmap.ic_model03_intention
            )
        )
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model03_intention,
                DbHelper.intention
            )
        )
        //教育经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model03_title,
                "教育经历",
                R.mipmap.ic_model03_education
            )
        )
        // The count rule from model01 holds: one row per record, or one blank row when there are
        // none.
        val education = DbHelper.education
        if (education.isNotEmpty()) {
            for (e in education) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model03_education,
                        e
                    )
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model03_education,
                    Educational()
                )
            )
        }
        //工作经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model03_title,
                "工作经历",
                R.mipmap.ic_model03_experience
            )
        )
        val experience = DbHelper.experience
        if (experience.isNotEmpty()) {
            for (e in experience) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model03_experience,
                        e
                    )
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model03_experience,
                    Work()
                )
            )
        }
        //项目经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model03_title,
                "项目经历",
                R.mipmap.ic_model03_project
            )
        )
        val project = DbHelper.project
        if (project.isNotEmpty()) {
            for (p in project) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model03_project,
                        p
                    )
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model03_project,
                    ProjectExperience()
                )
            )
        }
        //个人自述
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model03_title,
                "自我评价",
                R.mipmap.ic_model03_synopsis
            )
        )
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model03_synopsis,
                DbHelper.synopsis
            )
        )
    }

    /**
     * Has no separate job-intention section. Instead, the basic row carries both DbHelper.basic
     * and DbHelper.intention, so the header layout shows both. That gives 6 fixed rows plus the
     * education, work and project entries, at least 9 in all.
     */
    private fun populateModel04() {
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model04_basic,
                DbHelper.basic,
                DbHelper.intention
            )
        )
        //教育经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model04_title,
                "教育经历",
                R.mipmap.ic_model04_education
            )
        )
        // Each education record becomes its own model04 row.
        val education = DbHelper.education
        if (education.isNotEmpty()) {
            for (e in education) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model04_education,
                        e
                    )
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model04_education,
                    Educational()
                )
            )
        }
        //工作经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model04_title,
                "工作经历",
                R.mipmap.ic_model04_experience
            )
        )
        val experience = DbHelper.experience
        if (experience.isNotEmpty()) {
            for (e in experience) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model04_experience,
                        e
                    )
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model04_experience,
                    Work()
                )
            )
        }
        //项目经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model04_title,
                "项目经历",
                R.mipmap.ic_model04_project
            )
        )
        val project = DbHelper.project
        if (project.isNotEmpty()) {
            for (p in project) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model04_project,
                        p
                    )
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model04_project,
                    ProjectExperience()
                )
            )
        }
        //个人自述
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model04_title,
                "自我评价",
                R.mipmap.ic_model04_synopsis
            )
        )
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model04_synopsis,
                DbHelper.synopsis
            )
        )
    }

    /**
     * Same structure as model01, using the model05 layouts and icons.
     */
    private fun populateModel05() {
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model05_basic,
                DbHelper.basic
            )
        )
        //求职意向
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model05_title,
                "求职意向",
                R.mipmap.ic_model05_intention
            )
        )
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model05_intention,
                DbHelper.intention
            )
        )
        //教育经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model05_title,
                "教育经历",
                R.mipmap.ic_model05_education
            )
        )
        // An empty education list yields one blank Educational row.
        val education = DbHelper.education
        if (education.isNotEmpty()) {
            for (e in education) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model05_education,
                        e
                    )
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model05_education,
                    Educational()
                )
            )
        }
        //工作经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model05_title,
                "工作经历",
                R.mipmap.ic_model05_experience
            )
        )
        val experience = DbHelper.experience
        if (experience.isNotEmpty()) {
            for (e in experience) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model05_experience,
                        e
                    )
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model05_experience,
                    Work()
                )
            )
        }
        //项目经历
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model05_title,
                "项目经历",
                R.mipmap.ic_model05_project
            )
        )
        val project = DbHelper.project
        if (project.isNotEmpty()) {
            for (p in project) {
                previewItems.add(
                    ModelPreviewModel(
                        R.layout.item_model05_project,
                        p
                    )
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model05_project,
                    ProjectExperience()
                )
            )
        }
        //个人自述
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model05_title,
                "自我评价",
                R.mipmap.ic_model05_synopsis
            )
        )
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model05_synopsis,
                DbHelper.synopsis
            )
        )
    }

    /**
     * Same structure as model01, using the model06 layouts and icons, with each constructor call
     * written on one line.
     */
    private fun populateModel06() {
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model06_basic,
                DbHelper.basic
            )
        )
        //求职意向
        previewItems.add(
            ModelPreviewModel(R.layout.item_model06_title, "求职意向", R.mipmap.ic_model06_intention)
        )
        previewItems.add(
            ModelPreviewModel(R.layout.item_model06_intention, DbHelper.intention)
        )
        //教育经历
        previewItems.add(
            ModelPreviewModel(R.layout.item_model06_title, "教育经历", R.mipmap.ic_model06_education)
        )
        // An empty education list yields one blank Educational row.
        val education = DbHelper.education
        if (education.isNotEmpty()) {
            for (e in education) {
                previewItems.add(
                    ModelPreviewModel(R.layout.item_model06_education, e)
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(R.layout.item_model06_education, Educational())
            )
        }
        //工作经历
        previewItems.add(
            ModelPreviewModel(R.layout.item_model06_title, "工作经历", R.mipmap.ic_model06_experience)
        )
        val experience = DbHelper.experience
        if (experience.isNotEmpty()) {
            for (e in experience) {
                previewItems.add(
                    ModelPreviewModel(R.layout.item_model06_experience, e)
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(R.layout.item_model06_experience, Work())
            )
        }
        //项目经历
        previewItems.add(
            ModelPreviewModel(R.layout.item_model06_title, "项目经历", R.mipmap.ic_model06_project)
        )
        val project = DbHelper.project
        if (project.isNotEmpty()) {
            for (p in project) {
                previewItems.add(
                    ModelPreviewModel(R.layout.item_model06_project, p)
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(R.layout.item_model06_project, ProjectExperience())
            )
        }
        //个人自述
        previewItems.add(
            ModelPreviewModel(R.layout.item_model06_title, "自我评价", R.mipmap.ic_model06_synopsis)
        )
        previewItems.add(
            ModelPreviewModel(R.layout.item_model06_synopsis, DbHelper.synopsis)
        )
    }

    /**
     * Like model04: intention is merged into the basic header row and there is no separate
     * intention section. It uses the model07 layouts and icons.
     */
    private fun populateModel07() {
        previewItems.add(
            ModelPreviewModel(
                R.layout.item_model07_basic,
                DbHelper.basic,
                DbHelper.intention
            )
        )
        //教育经历
        previewItems.add(
            ModelPreviewModel(R.layout.item_model07_title, "教育经历", R.mipmap.ic_model07_education)
        )
        // An empty education list yields one blank Educational row.
        val education = DbHelper.education
        if (education.isNotEmpty()) {
            for (e in education) {
                previewItems.add(
                    ModelPreviewModel(R.layout.item_model07_education, e)
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(R.layout.item_model07_education, Educational())
            )
        }
        //工作经历
        previewItems.add(
            ModelPreviewModel(R.layout.item_model07_title, "工作经历", R.mipmap.ic_model07_experience)
        )
        val experience = DbHelper.experience
        if (experience.isNotEmpty()) {
            for (e in experience) {
                previewItems.add(
                    ModelPreviewModel(R.layout.item_model07_experience, e)
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(R.layout.item_model07_experience, Work())
            )
        }
        //项目经历
        previewItems.add(
            ModelPreviewModel(R.layout.item_model07_title, "项目经历", R.mipmap.ic_model07_project)
        )
        val project = DbHelper.project
        if (project.isNotEmpty()) {
            for (p in project) {
                previewItems.add(
                    ModelPreviewModel(R.layout.item_model07_project, p)
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(R.layout.item_model07_project, ProjectExperience())
            )
        }
        //个人自述
        previewItems.add(
            ModelPreviewModel(R.layout.item_model07_title, "自我评价", R.mipmap.ic_model07_synopsis)
        )
        previewItems.add(
            ModelPreviewModel(R.layout.item_model07_synopsis, DbHelper.synopsis)
        )
    }

    /**
     * Has its own structure. Each title passes a Chinese heading and an English subtitle string.
     * The profile row combines basic, intention and one education record. A skills section
     * replaces projects. With 5 titles, the profile row and the evaluation row, there are 7 fixed
     * rows plus the education, work and skill entries, each at least one.
     */
    private fun populateModel08() {
        //个人资料
        previewItems.add(
            ModelPreviewModel(R.layout.item_model08_title, "个人资料", "Information")
        )
        // The education list is read once and used both for the profile row and for the education
        // section below.
        val education = DbHelper.education
        if (education.isNotEmpty()) {
            // Only the first education record goes into the profile row, so with 3 records the
            // profile shows record 0 and the education section lists all 3.
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model08_basic,
                    DbHelper.basic,
                    DbHelper.intention,
                    education[0]
                )
            )
        } else {
            // With no records, a blank Educational keeps the profile row's third value non-null.
            previewItems.add(
                ModelPreviewModel(
                    R.layout.item_model08_basic,
                    DbHelper.basic,
                    DbHelper.intention,
                    Educational()
                )
            )
        }

        //教育背景
        previewItems.add(
            ModelPreviewModel(R.layout.item_model08_title, "教育背景", "Education")
        )
        // Reuses the same list as the profile row, so both show the same data.
        if (education.isNotEmpty()) {
            for (e in education) {
                previewItems.add(
                    ModelPreviewModel(R.layout.item_model08_education, e)
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(R.layout.item_model08_education, Educational())
            )
        }

        //工作经历
        previewItems.add(
            ModelPreviewModel(R.layout.item_model08_title, "工作经历", "Experience")
        )
        val experience = DbHelper.experience
        if (experience.isNotEmpty()) {
            for (e in experience) {
                previewItems.add(
                    ModelPreviewModel(R.layout.item_model08_experience, e)
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(R.layout.item_model08_experience, Work())
            )
        }
        //个人技能
        previewItems.add(
            ModelPreviewModel(R.layout.item_model08_title, "个人技能", "Technology")
        )
        // Each skill becomes a row; an empty list yields one blank Skill row.
        val skill = DbHelper.skill
        if (skill.isNotEmpty()) {
            for (s in skill) {
                previewItems.add(
                    ModelPreviewModel(R.layout.item_model08_skill, s)
                )
            }
        } else {
            previewItems.add(
                ModelPreviewModel(R.layout.item_model08_skill, Skill())
            )
        }
        //自我评价
        previewItems.add(
            ModelPreviewModel(R.layout.item_model08_title, "自我评价", "Evaluation")
        )
        previewItems.add(
            ModelPreviewModel(R.layout.item_model08_synopsis, DbHelper.synopsis)
        )
    }

    /**
     * 保存简历图片
     */
    private fun saveResumeImage() {
        // The RecyclerView lays out only the rows on screen, so the full content height is found
        // by creating and binding a detached holder for every position and summing the measured
        // heights. For example, rows measuring 200, 640 and 480 px give a capture height of 1320.
        // For model09, the adapter has no rows and the loop adds nothing.
        val vhCount = adapter.itemCount
        var height = 0
        for (i in 0 until vhCount) {
            // Each holder is created against the RecyclerView as parent so its layout params
            // inflate correctly. It is never attached and is used only for measuring.
            val viewHolder = adapter.createViewHolder(
                findViewById(R.id.recycler_model_preview),
                adapter.getItemViewType(i)
            ) as BaseViewHolder
            adapter.onBindViewHolder(viewHolder, i)
            // An exact width equal to the list's width makes text wrap as it does on screen. An
            // unspecified height lets each row report its full natural height.
            viewHolder.itemView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    findViewById<RecyclerView>(R.id.recycler_model_preview).width,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            height += viewHolder.itemView.measuredHeight
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_model_preview)
        // Moves the list back toward its first row when it has been scrolled down.
        if (recyclerView.computeVerticalScrollOffset() > 0) {
            recyclerView.smoothScrollToPosition(0)
        }

        // Passes cl_model, its current width and the summed row height to
        // ImageCaptureUtils.captureView.
        val bitmap = ImageCaptureUtils.captureView(
            findViewById<ConstraintLayout>(R.id.cl_model),
            findViewById<ConstraintLayout>(R.id.cl_model).width,
            height
        )
        // The bitmap is written under the app-wide save directory, and the returned path is used
        // for the gallery scan.
        val path = ImageCaptureUtils.saveBitmap(
            this@ModelPreviewActivity,
            bitmap,
            App.getContext().saveDir
        )
        // Hands the saved file path to GalleryUtils.scanFile.
        GalleryUtils.scanFile(context, path)
        // Saves the template record with the condition templateId=? bound to this model's
        // templateId. This happens only after the image has been written.
        resumeModel.saveOrUpdate("templateId=?", resumeModel.templateId.toString())
        // onSaveFinished is posted to the UI thread, so it runs after the file and record writes
        // above.
        runOnUiThread { onSaveFinished() }
    }

    /**
     * Shows the loading message first, then posts saveResumeImage to the top bar's handler. The
     * save therefore runs on the main thread 1200 ms later, not inside this call.
     */
    private fun showCreatingResume() {
        showLoading("正在创建简历")
        findViewById<QMUITopBarLayout>(R.id.topBar)
            .postDelayed({ saveResumeImage() }, 1200)

    }
    /**
     * Used only by model09. It shows ll_model_preview and fills its views directly from
     * DbHelper.basic. When basic is null, none of the views are touched and they keep their layout
     * defaults.
     */
    @SuppressLint("SetTextI18n")
    private fun showBasicInfo() {
        findViewById<LinearLayout>(R.id.ll_model_preview).visibility = View.VISIBLE
        val basic = DbHelper.basic
        if (basic != null) {
            // The portrait is loaded only when a path is stored. With both the memory cache and
            // the disk cache skipped, the picture is read from its source on every resume.
            if (basic.portrait.isNotEmpty()) {
                Glide.with(this).load(basic.portrait).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.ic_info_portrait)
                    .into(findViewById<ImageView>(R.id.iv_portrait))
            }
            findViewById<TextView>(R.id.tv_name).text = basic.userName
            findViewById<TextView>(R.id.tv_location).text = basic.addr
            findViewById<TextView>(R.id.tv_native_place).text = basic.nativePlace
            findViewById<TextView>(R.id.tv_politic_countenance).text = basic.nation
            findViewById<TextView>(R.id.tv_sex).text = basic.sex
            findViewById<TextView>(R.id.tv_contact).text = basic.tel

            // Both branches set visibility because these views persist across resumes: a row
            // hidden while the email was empty must be shown again once an email exists.
            if (basic.email.isEmpty()) {
                findViewById<LinearLayout>(R.id.ll_email).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.ll_email).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_email).text = basic.email
            }
            // The WeChat and QQ rows are hidden every time, whatever basic holds.
            findViewById<LinearLayout>(R.id.ll_wechat).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_qq).visibility = View.GONE
            val intention = DbHelper.intention
            // A null intention hides the position line.
            if (intention == null) {
                findViewById<TextView>(R.id.tv_position).visibility = View.GONE
            } else {
                // Set, not appended, so a rebuild on resume shows the position once.
                findViewById<TextView>(R.id.tv_position).text = intention.position
            }
        }
    }

    /**
     * After the base implementation, requests MANAGE_EXTERNAL_STORAGE with the permission_storage
     * message. Only onGranted is overridden here, and it starts showCreatingResume, so from this
     * code the save runs only after the permission is granted.
     */
    override fun requestStoragePermission() {
        super.requestStoragePermission()
        PermissionUtils.requestPermission(activity,
            getString(R.string.permission_storage),
            object : PermissionUtils.PermissionListener {
                override fun onGranted() {
                    showCreatingResume()
                }

            },"android.permission.MANAGE_EXTERNAL_STORAGE")
    }
}
