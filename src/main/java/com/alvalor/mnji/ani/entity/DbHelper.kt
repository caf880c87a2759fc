package com.alvalor.mnji.ani.entity

import org.litepal.LitePal

object DbHelper {

    /**
     * 设置技能
     * @param name String
     */
    fun setSkill(name: String): Skill{
        // Saves at once, so every call inserts a new row, even for a name that already exists.
        // Call existsSkill first to avoid duplicates.
        val skill = Skill().apply {
            itemSkill = name
        }
        skill.save()
        return skill
    }

    /**
     * 技能是否存在
     * @param name String
     * @return Boolean
     */
    fun existsSkill(name: String): Boolean {
        // Matches on the "name" column and is true as soon as any matching row exists.
        return LitePal.where("name=?",name).findFirst(Skill::class.java) != null
    }



    /**
     * 获取技能列表
     * @return List<Skill>
     */
    val skill: List<Skill> get() {
        // Reads the skills held by the current UserInfo.
        return UserInfo.getUserInfo().skills

    }

    /**
     * 删除技能
     * @param id Long
     */
    fun deleteSkill(id: Long) {
        LitePal.delete(Skill::class.java, id)

    }

    /**
     * 获取个人基础信息
     * @return UserInfo?
     */
    val basic: UserInfo? get() {
        return UserInfo.getUserInfo()
    }

    /**
     * 个人简介
     */
    val synopsis: UserInfo? get() {
        return UserInfo.getUserInfo()
    }

    /**
     * 求职意向
     */
    val intention: Intention? get() {
        val userInfo = UserInfo.getUserInfo()
        // With no saved intention, this returns an unsaved Intention whose salary, address,
        // occupation and position are empty strings. Callers therefore never get null.
        return if(userInfo.intentions.isNotEmpty()){
            if(userInfo.intentions.size > 0){
                userInfo.intentions[0]
            }else{
                val intention =Intention()
                intention.salary = ""
                intention.workAddr = ""
                intention.occupation = ""
                intention.position = ""
                intention
            }
        }else{
            val intention =Intention()
            intention.salary = ""
            intention.workAddr = ""
            intention.occupation = ""
            intention.position = ""
            intention
        }
    }
    /**
     * 工作经历
     */
    val experience: List<Work> get() {
        val userInfo = UserInfo.getUserInfo()
        return userInfo.works
    }
    /**
     * 项目经历
     */
    val project: List<ProjectExperience> get() {
        val userInfo = UserInfo.getUserInfo()
        return userInfo.projects
    }
    /**
     * 教育经历
     */
    val education: List<Educational> get() {
        val userInfo = UserInfo.getUserInfo()
        return userInfo.educationals
    }
    /**
     * 删除工作经验
     */
    fun deleteExperience(id: Long) {
        LitePal.delete(Work::class.java,id)
    }
    /**
     * 删除项目经验
     */
    fun deleteProject(id: Long) {
        LitePal.delete(ProjectExperience::class.java,id)
    }
    /**
     * 删除教育经历
     */
    fun deleteEducation(id: Long) {
        LitePal.delete(Educational::class.java,id)
    }

}
