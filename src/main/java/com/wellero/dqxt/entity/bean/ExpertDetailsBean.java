/*
 * Holds an expert's profile for a detail view: head image, name and several free-text sections,
 * plus the user and chat accounts used to reach the expert. The region and the adept entries are
 * nested static classes, each read-only through getters.
 */
package com.wellero.dqxt.entity.bean;

import java.util.List;

/**
 * 专家详情：expteruserid、im 为专家的用户和聊天账号，expertRegion 地区，expertAdeptList 擅长领域，
 * enterpriseCount、personCount 服务过的企业和人数
 */
public class ExpertDetailsBean {

    private String headImg;
    private String expertName;
    private String experienceText;
    private String industryText;
    private String consultationText;
    private String serviceText;
    /**
     * A boxed Integer, so a missing user id is null and must be checked before unboxing to int.
     */
    private Integer expteruserid;
    private String im;
    private String expertSex;
    private ExpertRegion expertRegion;
    /**
     * May be null or empty; each entry carries only a name.
     */
    private List<ExpertAdept> expertAdeptList;
    /**
     * Both counts are primitives that default to 0 when absent, so a 0 cannot tell an empty record
     * from a missing one.
     */
    private int enterpriseCount;
    private int personCount;

    public String getHeadImg() {
        return headImg;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getExperienceText() {
        return experienceText;
    }

    public String getIndustryText() {
        return industryText;
    }

    public String getConsultationText() {
        return consultationText;
    }

    public String getServiceText() {
        return serviceText;
    }

    public Integer getExpteruserid() {
        return expteruserid;
    }

    public String getIm() {
        return im;
    }

    public String getExpertSex() {
        return expertSex;
    }

    public ExpertRegion getExpertRegion() {
        return expertRegion;
    }

    public List<ExpertAdept> getExpertAdeptList() {
        return expertAdeptList;
    }

    public int getEnterpriseCount() {
        return enterpriseCount;
    }

    public int getPersonCount() {
        return personCount;
    }

    /**
     * 省（regFatName）、市（regSonName）
     */
    public static class ExpertRegion {
        /**
         * Both names are plain strings and either may be null.
         */
        private String regFatName;
        private String regSonName;

        public String getRegFatName() {
            return regFatName;
        }

        public String getRegSonName() {
            return regSonName;
        }
    }

    /**
     * One area of expertise, holding just its name.
     */
    public static class ExpertAdept {
        private String adaptName;

        public String getAdaptName() {
            return adaptName;
        }
    }
}
