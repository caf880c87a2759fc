/*
 * Holds the résumé's owner and builds the text lines the preview templates show. getUserInfo loads
 * the saved row with the lowest id, then fills each entry list with its own query, so a UserInfo
 * made with new keeps empty lists until callers add to them. The getTemplate and getPersonalInfo
 * methods assemble display lines, mostly through join, which drops empty parts so that no
 * separator is left dangling.
 */
package com.alvalor.mnji.ani.entity;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The résumé's owner: base info (BaseInfoActivity), advantage, self-evaluation and the lists of
 * entries, each entry linking back through its userInfo field. flag is 1 once it has been filled
 * in and saved. Java rather than Kotlin: the editors add nullable entries to these lists and the
 * screens read them back as non-null, which needs the lists' Java (platform) types.
 */
public class UserInfo extends LitePalSupport implements Serializable {
    private long id;
    private String userName = "";
    /** The name in pinyin, space-separated. */
    private String userNameS = "";
    private String sex = "";
    private String userAge = "";
    private String email = "";
    private String tel = "";
    private String nativePlace = "";
    private String addr = "";
    private String marriage = "";
    private String nation = "";
    private String height = "";
    private String politicalOutlook = "";
    private String portrait = "";
    private String selfEvaluation = "";
    private String advantage = "";
    private int flag;
    /**
     * Created empty here and never replaced by this class, so the template lines can call isEmpty
     * and get(0) without null checks.
     */
    private List<Skill> skills = new ArrayList<>();
    private List<Work> works = new ArrayList<>();
    private List<Educational> educationals = new ArrayList<>();
    private List<ProjectExperience> projects = new ArrayList<>();
    private List<Intention> intentions = new ArrayList<>();

    /** The first saved user with its lists loaded, or a new unsaved one (flag 0); never null. */
    public static UserInfo getUserInfo() {
        // order("id") with findFirst returns the row with the lowest id, so with several saved
        // users that one wins.
        UserInfo user = LitePal.order("id").findFirst(UserInfo.class);
        // With no saved row a fresh object comes back, with id 0, flag 0, every text empty and
        // every list empty.
        if (user == null) return new UserInfo();
        // The first element is the condition and the second its ? argument; the same array is
        // reused for all five queries.
        String[] owned = {"userinfo_id=?", String.valueOf(user.id)};
        // addAll appends to the lists created with the object, so the getters return the loaded
        // entries.
        user.skills.addAll(LitePal.where(owned).find(Skill.class));
        user.works.addAll(LitePal.where(owned).find(Work.class));
        user.educationals.addAll(LitePal.where(owned).find(Educational.class));
        user.projects.addAll(LitePal.where(owned).find(ProjectExperience.class));
        user.intentions.addAll(LitePal.where(owned).find(Intention.class));
        return user;
    }

    /** The about line of the overview: "男 | 25岁 | 175cm | 汉族 | 北京 | 未婚 | 群众". */
    public String getPersonalInfo1() {
        // Example: with only sex and height set, as "M" and "175cm", the result is "M | 175cm",
        // with no separators for the five empty parts.
        return join(" | ", sex, userAge, height, nation, nativePlace, marriage, politicalOutlook);
    }

    /** The contact line of the overview: phone, e-mail and address. */
    public String getPersonalInfo2() {
        return join(" | ", tel, email, addr);
    }

    /** Template 1's header: the name and its pinyin. */
    public String getTemplate1Info1() {
        // With no pinyin saved this is just the name, with no trailing space.
        return join(" ", userName, userNameS);
    }

    /** Templates 2 and 3: the details line under the name. */
    public String getTemplate2Info1() {
        return join(" | ", sex, userAge, nativePlace, politicalOutlook);
    }

    /** Templates 2 and 3: the contact line, in place of separate phone and e-mail fields. */
    public String getTemplate2Info2() {
        // Not built with join, so both labels appear even when tel or email is empty.
        return "电话：" + tel + " | 邮箱：" + email;
    }

    /** Templates 4 and 6: the position sought (the first intention's), empty with none. */
    public String getTemplate4Info1() {
        // A first intention whose position is empty still yields the label on its own.
        return intentions.isEmpty() ? "" : "求职意向：" + intentions.get(0).getPosition();
    }

    /** Template 5's header: the name and the position sought. */
    public String getTemplate5Info1() {
        // With no intentions, join drops the empty part, leaving just the name.
        return join(" | ", userName, intentions.isEmpty() ? "" : intentions.get(0).getPosition());
    }

    /** Template 5's only details line, as it has no detail fields: details and contact. */
    public String getTemplate5Info2() {
        return join(" | ", sex, userAge, nativePlace, tel, email);
    }

    /** The non-empty parts joined by separator. */
    private static String join(String separator, String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) continue;
            // The separator is added before a part, and only once text already holds something, so
            // it never leads: "a", "", "b" become "a | b".
            if (text.length() > 0) text.append(separator);
            text.append(part);
        }
        return text.toString();
    }

    /**
     * id has no setter here; it is whatever the loaded row carried, or 0 for an object made with
     * new.
     */
    public long getId() { return id; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserNameS() { return userNameS; }
    public void setUserNameS(String userNameS) { this.userNameS = userNameS; }
    public String getSex() { return sex; }
    public void setSex(String sex) { this.sex = sex; }
    public String getUserAge() { return userAge; }
    public void setUserAge(String userAge) { this.userAge = userAge; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
    public String getNativePlace() { return nativePlace; }
    public void setNativePlace(String nativePlace) { this.nativePlace = nativePlace; }
    public String getAddr() { return addr; }
    public void setAddr(String addr) { this.addr = addr; }
    public String getMarriage() { return marriage; }
    public void setMarriage(String marriage) { this.marriage = marriage; }
    public String getNation() { return nation; }
    public void setNation(String nation) { this.nation = nation; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
    public String getPoliticalOutlook() { return politicalOutlook; }
    public void setPoliticalOutlook(String politicalOutlook) { this.politicalOutlook = politicalOutlook; }
    public String getPortrait() { return portrait; }
    public void setPortrait(String portrait) { this.portrait = portrait; }
    public String getSelfEvaluation() { return selfEvaluation; }
    public void setSelfEvaluation(String selfEvaluation) { this.selfEvaluation = selfEvaluation; }
    public String getAdvantage() { return advantage; }
    public void setAdvantage(String advantage) { this.advantage = advantage; }
    public int getFlag() { return flag; }
    public void setFlag(int flag) { this.flag = flag; }
    /**
     * These return the object's own list, so entries that callers add show up in every later read.
     */
    public List<Skill> getSkills() { return skills; }
    public List<Work> getWorks() { return works; }
    public List<Educational> getEducationals() { return educationals; }
    public List<ProjectExperience> getProjects() { return projects; }
    public List<Intention> getIntentions() { return intentions; }
}
