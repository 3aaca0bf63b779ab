package com.wellero.dqxt.entity.bean;

/**
 * 专家详情
 */
public class ExpertDetailsBean {

    private String headImg;
    private String expertName;
    private String experienceText;
    private String industryText;
    private String consultationText;
    private String serviceText;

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
}
