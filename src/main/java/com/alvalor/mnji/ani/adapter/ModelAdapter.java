/*
 * Renders resume-template previews in which every ModelPreviewModel row picks its layout by item
 * type. The constructor registers each layout id from ModelLayoutRegistry as both the type and the
 * layout, so getItemType returns a layout resource id and convert switches directly on those ids.
 * Each case pulls the matching sub-model (basic info, intention, education, work, project or
 * skill) from the row and hands it to a private bind helper. model01 to model07 share helpers that
 * write a start time, while model08 has its own variants. A type with no case is laid out but left
 * unbound.
 */
package com.alvalor.mnji.ani.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alvalor.mnji.ani.entity.Educational;
import com.alvalor.mnji.ani.entity.Intention;
import com.alvalor.mnji.ani.entity.ModelPreviewModel;
import com.alvalor.mnji.ani.entity.ProjectExperience;
import com.alvalor.mnji.ani.entity.Skill;
import com.alvalor.mnji.ani.entity.UserInfo;
import com.alvalor.mnji.ani.entity.Work;
import com.alvalor.mnji.ani.util.ModelLayoutRegistry;

import java.util.List;

import whwtudl.com.yyds.R;

/**
 * 所有模板的通用适配器
 * 多布局适配
 */
public class ModelAdapter extends BaseMultiItemQuickAdapter<ModelPreviewModel, BaseViewHolder> {

    public ModelAdapter(@Nullable List<ModelPreviewModel> data) {
        super(data);
        // Using the same id as key and layout lets convert match R.layout constants; a row whose
        // type is not one of the registry's ids has no layout registered.
        for (Integer type : ModelLayoutRegistry.getLayoutIds()) {
            addItemType(type, type);
        }
    }

    // ==================== 通用数据绑定 ====================

    /**
     * 基本信息（电话/邮箱/头像）—— model01/02/03/04/05/06/07 使用
     */
    @SuppressLint("SetTextI18n")
    private void bindBasicInfo(BaseViewHolder helper, UserInfo userInfo) {
        // The labels are prefixed in code; a null getter value is concatenated as the text "null".
        helper.setText(R.id.tv_age, "年龄：" + userInfo.getUserAge());
        helper.setText(R.id.tv_sex, "性别：" + userInfo.getSex());
        helper.setText(R.id.tv_contact, "电话：" + userInfo.getTel());

        TextView emailTV = helper.getView(R.id.tv_email);
        // Setting VISIBLE in the else branch matters because holders are recycled: a row hidden
        // for an empty email would otherwise stay hidden.
        if (TextUtils.isEmpty(userInfo.getEmail())) {
            emailTV.setVisibility(View.GONE);
        } else {
            emailTV.setText("邮箱：" + userInfo.getEmail());
            emailTV.setVisibility(View.VISIBLE);
        }

        ImageView iv = helper.getView(R.id.iv_portrait);
        // Both caches are skipped, so each bind reloads the portrait from its source and a file
        // replaced at the same path shows its new content; with no portrait the ImageView is left
        // untouched.
        if (!TextUtils.isEmpty(userInfo.getPortrait())) {
            Glide.with(getContext())
                    .load(userInfo.getPortrait())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.ic_info_portrait)
                    .into(iv);
        }
    }

    /**
     * 完整基本信息（含籍贯）—— model08 使用
     */
    @SuppressLint("SetTextI18n")
    private void bindFullBasicInfo(BaseViewHolder helper, UserInfo userInfo) {
        // The labels pad with ideographic spaces so that two-character labels line up with
        // four-character ones such as 毕业学校 in convert.
        helper.setText(R.id.tv_name, "姓　　名：" + userInfo.getUserName());
        helper.setText(R.id.tv_born, "年　　龄：" + userInfo.getUserAge());
        // Nation and native place are joined with no separator.
        helper.setText(R.id.tv_native_place, "籍　　贯：" + userInfo.getNation() + userInfo.getNativePlace());
        helper.setText(R.id.tv_contact, "电　　话：" + userInfo.getTel());
        // Unlike bindBasicInfo, this always shows the email line, even when the email is empty.
        helper.setText(R.id.tv_email, "邮　　箱：" + userInfo.getEmail());

        ImageView iv = helper.getView(R.id.iv_portrait);
        if (!TextUtils.isEmpty(userInfo.getPortrait())) {
            Glide.with(getContext())
                    .load(userInfo.getPortrait())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.ic_info_portrait)
                    .into(iv);
        }
    }

    /**
     * 教育经历（开始时间/学校/专业/学历）—— model01/02/03/04/05/06/07 使用
     */
    private void bindEducationStartTime(BaseViewHolder helper, Educational education) {
        // An entry without a time shows empty fields, also on a recycled holder that showed
        // another entry. education must not be null.
        if (TextUtils.isEmpty(education.getTime())) {
            helper.setText(R.id.tv_start_time, null).setText(R.id.tv_name, null).setText(R.id.tv_major_education, null);
            return;
        }
        helper.setText(R.id.tv_start_time, education.getTime());
        helper.setText(R.id.tv_name, education.getSchoolName());
        // Example: major CS and education 本科 give "CS | 本科".
        helper.setText(R.id.tv_major_education, education.getMajor() + " | " + education.getEducation());
    }

    /**
     * 教育经历（时间段）—— model08 使用
     */
    private void bindEducationTime(BaseViewHolder helper, Educational education) {
        // Same clearing rule as bindEducationStartTime, but the time goes into tv_time; education
        // must not be null.
        if (TextUtils.isEmpty(education.getTime())) {
            helper.setText(R.id.tv_time, null).setText(R.id.tv_name, null).setText(R.id.tv_major_education, null);
            return;
        }
        helper.setText(R.id.tv_time, education.getTime());
        helper.setText(R.id.tv_name, education.getSchoolName());
        // Joined with a slash here, so the same entry shows "CS/本科".
        helper.setText(R.id.tv_major_education, education.getMajor() + "/" + education.getEducation());
    }

    /**
     * 工作经历（开始时间 + 公司 + 职位 + 描述）—— model01/02/03/04/05/06/07 使用
     */
    private void bindExperienceStartTime(BaseViewHolder helper, Work work) {
        // Same as bindExperienceTime except the time goes into tv_start_time; an entry without a
        // time shows empty fields.
        if (TextUtils.isEmpty(work.getTime())) {
            helper.setText(R.id.tv_start_time, null).setText(R.id.tv_name, null).setText(R.id.tv_position, null).setText(R.id.tv_work_des, null);
            return;
        }
        helper.setText(R.id.tv_start_time, work.getTime());
        helper.setText(R.id.tv_name, work.getCompany());
        helper.setText(R.id.tv_position, work.getPosition());
        helper.setText(R.id.tv_work_des, work.getInfo());
    }

    /**
     * 工作经历（时间段）—— model08 使用
     */
    private void bindExperienceTime(BaseViewHolder helper, Work work) {
        // Clears all four views for an entry without a time, so a recycled row shows no old
        // values; work must not be null.
        if (TextUtils.isEmpty(work.getTime())) {
            helper.setText(R.id.tv_time, null).setText(R.id.tv_name, null).setText(R.id.tv_position, null).setText(R.id.tv_work_des, null);
            return;
        }
        helper.setText(R.id.tv_time, work.getTime());
        helper.setText(R.id.tv_name, work.getCompany());
        helper.setText(R.id.tv_position, work.getPosition());
        helper.setText(R.id.tv_work_des, work.getInfo());
    }

    /**
     * 求职意向（工作类型）—— model01/04/07 使用
     */
    private void bindJobTypeIntention(BaseViewHolder helper, Intention intention) {
        // Writes the same four view ids as bindCitySeekingIntention, so any layout used with
        // either one needs tv_type, tv_salary, tv_position and tv_address.
        helper.setText(R.id.tv_type, "工作类型：" + intention.getOccupation());
        helper.setText(R.id.tv_salary, "期望薪资：" + intention.getSalary());
        helper.setText(R.id.tv_position, "期望职位：" + intention.getPosition());
        helper.setText(R.id.tv_address, "期望地址：" + intention.getWorkAddr());
    }

    /**
     * 求职意向（求职类型）—— model02/03/05/06 使用
     */
    private void bindCitySeekingIntention(BaseViewHolder helper, Intention intention) {
        // Only the label wording differs from bindJobTypeIntention: job-seeking type, intended
        // position and intended city.
        helper.setText(R.id.tv_type, "求职类型：" + intention.getOccupation());
        helper.setText(R.id.tv_salary, "期望薪资：" + intention.getSalary());
        helper.setText(R.id.tv_position, "意向岗位：" + intention.getPosition());
        helper.setText(R.id.tv_address, "意向城市：" + intention.getWorkAddr());
    }

    /**
     * 项目经验 —— model01/02/03/04/05/06/07 使用
     */
    private void bindProjectExperience(BaseViewHolder helper, ProjectExperience project) {
        // A project without a time shows empty fields.
        if (TextUtils.isEmpty(project.getTime())) {
            helper.setText(R.id.tv_start_time, null).setText(R.id.tv_name, null).setText(R.id.tv_project_role, null).setText(R.id.tv_project_des, null);
            return;
        }
        // project must not be null; its getPosition value is shown as the role.
        helper.setText(R.id.tv_start_time, project.getTime());
        helper.setText(R.id.tv_name, project.getProjectName());
        helper.setText(R.id.tv_project_role, project.getPosition());
        helper.setText(R.id.tv_project_des, project.getInfo());
    }

    /**
     * 个人技能 —— model08 使用
     */
    private void bindSkill(BaseViewHolder helper, Skill skill) {
        // Blank skill text shows an empty row, also on a recycled holder that showed a skill.
        if (TextUtils.isEmpty(skill.getItemSkill())) {
            helper.setText(R.id.tv_item1, null);
            return;
        }
        helper.setText(R.id.tv_item1, skill.getItemSkill());
    }

    // ==================== 主绑定入口 ====================

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void convert(BaseViewHolder helper, ModelPreviewModel item) {
        // getItemType is a layout id (see the constructor), so every case is an R.layout constant;
        // an id with no case falls through the switch and binds nothing.
        switch (item.getItemType()) {
            // ==================== 标题 ====================
            case R.layout.item_model01_title:
            case R.layout.item_model04_title:
            case R.layout.item_model05_title:
            case R.layout.item_model07_title:
                // These four templates use the icon as the title's background, while 03 and 06
                // show it in a separate ImageView.
                TextView titleTV = helper.getView(R.id.tv_title);
                titleTV.setText(item.getTitle());
                titleTV.setBackgroundResource(item.getIconRes());
                break;

            case R.layout.item_model02_title:
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            case R.layout.item_model08_title:
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_title_en, item.getTitleEn());
                break;
            case R.layout.item_model03_title:
            case R.layout.item_model06_title:
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setImageResource(R.id.iv_item, item.getIconRes());
                break;

            // ==================== 基本信息（通用） ====================
            case R.layout.item_model01_basic:
                // With null basic info the row's views keep whatever they last showed; model01
                // adds a 姓名 label that 02/03/05/06 leave out.
                if (item.getBasicModel() != null) {
                    helper.setText(R.id.tv_name, "姓名：" + item.getBasicModel().getUserName());
                    bindBasicInfo(helper, item.getBasicModel());
                }
                break;

            case R.layout.item_model02_basic:
            case R.layout.item_model03_basic:
            case R.layout.item_model05_basic:
            case R.layout.item_model06_basic:
                if (item.getBasicModel() != null) {
                    helper.setText(R.id.tv_name, item.getBasicModel().getUserName());
                    bindBasicInfo(helper, item.getBasicModel());
                }
                break;

            // ==================== 基本信息（特殊结构） ====================
            case R.layout.item_model04_basic:
            case R.layout.item_model07_basic:
                // 04 and 07 combine basic info and job intention in one row: tv_position1 gets the
                // bare position, and bindJobTypeIntention also writes the labelled one to
                // tv_position.
                if (item.getBasicModel() != null) {
                    helper.setText(R.id.tv_name, item.getBasicModel().getUserName());
                    bindBasicInfo(helper, item.getBasicModel());
                }
                if (item.getIntentionModel() != null) {
                    helper.setText(R.id.tv_position1, item.getIntentionModel().getPosition());
                    bindJobTypeIntention(helper, item.getIntentionModel());
                }
                break;

            case R.layout.item_model08_basic:
                // model08 fills its header from three sub-models, each checked for null
                // separately, so a missing one leaves only its own views unset.
                if (item.getBasicModel() != null) {
                    bindFullBasicInfo(helper, item.getBasicModel());
                }
                if (item.getIntentionModel() != null) {
                    helper.setText(R.id.tv_position, "求职意向：" + item.getIntentionModel().getPosition());
                }
                if (item.getEducationModel() != null) {
                    helper.setText(R.id.tv_major, "专　　业：" + item.getEducationModel().getMajor());
                    helper.setText(R.id.tv_school, "毕业学校：" + item.getEducationModel().getSchoolName());
                }
                break;

            // ==================== 个人简介 ====================
            case R.layout.item_model01_synopsis:
            case R.layout.item_model02_synopsis:
            case R.layout.item_model03_synopsis:
            case R.layout.item_model04_synopsis:
            case R.layout.item_model05_synopsis:
            case R.layout.item_model06_synopsis:
            case R.layout.item_model07_synopsis:
            case R.layout.item_model08_synopsis:
                // All eight synopsis layouts show the self-evaluation text from the basic info.
                if (item.getBasicModel() != null) {
                    helper.setText(R.id.tv_synopsis, item.getBasicModel().getSelfEvaluation());
                }
                break;

            // ==================== 教育经历 ====================
            case R.layout.item_model01_education:
            case R.layout.item_model02_education:
            case R.layout.item_model03_education:
            case R.layout.item_model04_education:
            case R.layout.item_model05_education:
            case R.layout.item_model06_education:
            case R.layout.item_model07_education:
                // No null check here: the row must carry an education model, or the helper throws
                // a NullPointerException.
                bindEducationStartTime(helper, item.getEducationModel());
                break;

            case R.layout.item_model08_education:
                bindEducationTime(helper, item.getEducationModel());
                break;

            // ==================== 工作经历 ====================
            case R.layout.item_model01_experience:
            case R.layout.item_model02_experience:
            case R.layout.item_model03_experience:
            case R.layout.item_model04_experience:
            case R.layout.item_model05_experience:
            case R.layout.item_model06_experience:
            case R.layout.item_model07_experience:
                // The same rule applies here: these rows must carry an experience model.
                bindExperienceStartTime(helper, item.getExperienceModel());
                break;

            case R.layout.item_model08_experience:
                bindExperienceTime(helper, item.getExperienceModel());
                break;

            // ==================== 项目经验 ====================
            case R.layout.item_model01_project:
            case R.layout.item_model02_project:
            case R.layout.item_model03_project:
            case R.layout.item_model04_project:
            case R.layout.item_model05_project:
            case R.layout.item_model06_project:
            case R.layout.item_model07_project:
                // These rows must carry a project model; model08 has no project case.
                bindProjectExperience(helper, item.getProjectModel());
                break;

            // ==================== 求职意向 ====================
            case R.layout.item_model01_intention:
                // model01 is the only one here to use the work-type labels; 04 and 07 bind their
                // intention inside the basic row instead.
                if (item.getIntentionModel() != null) {
                    bindJobTypeIntention(helper, item.getIntentionModel());
                }
                break;

            case R.layout.item_model02_intention:
            case R.layout.item_model03_intention:
            case R.layout.item_model05_intention:
            case R.layout.item_model06_intention:
                if (item.getIntentionModel() != null) {
                    bindCitySeekingIntention(helper, item.getIntentionModel());
                }
                break;

            // ==================== 个人技能 ====================
            case R.layout.item_model08_skill:
                // item_model08_skill rows must carry a skill model, because bindSkill reads it
                // without a null check.
                bindSkill(helper, item.getSkillModel());
                break;
        }
    }
}
