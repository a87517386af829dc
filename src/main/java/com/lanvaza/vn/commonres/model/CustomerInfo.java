/*
 * Mutable profile holder: one private field per server key with a plain getter and setter each,
 * and no method that validates, converts or links values. Codes and their labels, the split and
 * whole names, and the two forms of emergency contacts are separate fields. A caller that changes
 * one must set its partners too, or the profile sent back carries values that disagree.
 */
package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import java.io.Serializable;
import java.util.List;

/**
 * The customer's profile (customer/queryBaseInfo; sent back whole to customer/renewMemInfo). Codes picked
 * from lists (degree, marry, childrens, customerType, industry, income) are list positions; the *Desc /
 * text fields beside them (education, marryStatus, childCount, customerTypeDesc, career, salary) are
 * the labels shown. cardNo / cardName: the bank account bound last. emergencyContactPerson and
 * postalInfo hold JSON; birthDate is in milliseconds,
 * 0 when unknown.
 */
@Keep
public class CustomerInfo implements Serializable {
    /**
     * Fixed at 1L so serialized copies stay readable after compatible field changes; changing the
     * value makes every earlier copy fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Plain string copied as received; nothing here checks it against the logged-in member's mid
     * kept in LoginBean.
     */
    private String mid;
    private String custId;
    private String step;
    /**
     * Boxed Integer, so an absent value stays null; assigning the getter's result to an int
     * unboxes it and throws NullPointerException when null. The same holds for every Integer field
     * below.
     */
    private Integer doubleLoan;
    private String superProduct;
    private String googleReferrer;
    private String firstName;
    private String midName;
    private String lastName;
    /**
     * Stored apart from firstName, midName and lastName; no method builds it from them, so editing
     * the parts leaves realname as it was.
     */
    private String realname;
    private String fatherName;
    private String motherName;
    private String sex;
    /**
     * Primitive, so there is no null state: setBirthDate(0), a missing value and a date at exactly
     * the epoch all read back as 0 and cannot be told apart.
     */
    private long birthDate;
    private String birthPlace;
    /**
     * Text kept separately from birthDate; setBirthDate does not recompute it, so the two can
     * disagree after an edit.
     */
    private String age;
    private String region;
    private String identity;
    private String nss;
    private String panCardNo;
    /**
     * Raw string that UserSession.getIdCardImage may parse into an IdCardImage; nothing here
     * checks its format.
     */
    private String identityImg;
    private String mbPhone;
    private String mbEmail;
    private String nowAddress;
    /**
     * Example of a code and label pair: choosing list position 2 means calling setDegree(2) and
     * also setting education to that entry's text; setDegree alone leaves the old label in place.
     */
    private Integer degree;
    private String education;
    /**
     * marry and marryStatus, childrens and childCount, customerType and customerTypeDesc, industry
     * and career, income and salary all pair the same way as degree and education; no setter
     * touches its partner.
     */
    private Integer marry;
    private String marryStatus;
    private Integer childrens;
    private String childCount;
    private Integer customerType;
    private String customerTypeDesc;
    private Integer industry;
    private String career;
    private Integer income;
    private String salary;
    private String companyName;
    private String companyLocation;
    private String companyPhone;
    private String companyAddress;
    /**
     * Kept as raw JSON text; readers parse it themselves, and an invalid string is stored without
     * complaint.
     */
    private String postalInfo;
    /**
     * Each setCardNo replaces the value outright; no earlier card is kept here.
     */
    private String cardNo;
    private String cardName;
    /**
     * Contacts are held twice: this JSON string and the typed emergentContacts list. Nothing here
     * keeps them in step, so code that edits one and not the other sends back two contact sets
     * that disagree.
     */
    private String emergencyContactPerson;
    /**
     * The setter stores the list reference as given and the getter returns that same reference, so
     * edits to the returned list change this object directly; null until set.
     */
    private List<UrgentContactReqsBean> emergentContacts;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public Integer getDoubleLoan() {
        return doubleLoan;
    }

    public void setDoubleLoan(Integer doubleLoan) {
        this.doubleLoan = doubleLoan;
    }

    public String getSuperProduct() {
        return superProduct;
    }

    public void setSuperProduct(String superProduct) {
        this.superProduct = superProduct;
    }

    public String getGoogleReferrer() {
        return googleReferrer;
    }

    public void setGoogleReferrer(String googleReferrer) {
        this.googleReferrer = googleReferrer;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMidName() {
        return midName;
    }

    public void setMidName(String midName) {
        this.midName = midName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public long getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(long birthDate) {
        this.birthDate = birthDate;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getNss() {
        return nss;
    }

    public void setNss(String nss) {
        this.nss = nss;
    }

    public String getPanCardNo() {
        return panCardNo;
    }

    public void setPanCardNo(String panCardNo) {
        this.panCardNo = panCardNo;
    }

    public String getIdentityImg() {
        return identityImg;
    }

    public void setIdentityImg(String identityImg) {
        this.identityImg = identityImg;
    }

    public String getMbPhone() {
        return mbPhone;
    }

    public void setMbPhone(String mbPhone) {
        this.mbPhone = mbPhone;
    }

    public String getMbEmail() {
        return mbEmail;
    }

    public void setMbEmail(String mbEmail) {
        this.mbEmail = mbEmail;
    }

    public String getNowAddress() {
        return nowAddress;
    }

    public void setNowAddress(String nowAddress) {
        this.nowAddress = nowAddress;
    }

    public Integer getDegree() {
        return degree;
    }

    public void setDegree(Integer degree) {
        this.degree = degree;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public Integer getMarry() {
        return marry;
    }

    public void setMarry(Integer marry) {
        this.marry = marry;
    }

    public String getMarryStatus() {
        return marryStatus;
    }

    public void setMarryStatus(String marryStatus) {
        this.marryStatus = marryStatus;
    }

    public Integer getChildrens() {
        return childrens;
    }

    public void setChildrens(Integer childrens) {
        this.childrens = childrens;
    }

    public String getChildCount() {
        return childCount;
    }

    public void setChildCount(String childCount) {
        this.childCount = childCount;
    }

    public Integer getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Integer customerType) {
        this.customerType = customerType;
    }

    public String getCustomerTypeDesc() {
        return customerTypeDesc;
    }

    public void setCustomerTypeDesc(String customerTypeDesc) {
        this.customerTypeDesc = customerTypeDesc;
    }

    public Integer getIndustry() {
        return industry;
    }

    public void setIndustry(Integer industry) {
        this.industry = industry;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public Integer getIncome() {
        return income;
    }

    public void setIncome(Integer income) {
        this.income = income;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLocation() {
        return companyLocation;
    }

    public void setCompanyLocation(String companyLocation) {
        this.companyLocation = companyLocation;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getPostalInfo() {
        return postalInfo;
    }

    public void setPostalInfo(String postalInfo) {
        this.postalInfo = postalInfo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getEmergencyContactPerson() {
        return emergencyContactPerson;
    }

    public void setEmergencyContactPerson(String emergencyContactPerson) {
        this.emergencyContactPerson = emergencyContactPerson;
    }

    public List<UrgentContactReqsBean> getEmergentContacts() {
        return emergentContacts;
    }

    public void setEmergentContacts(List<UrgentContactReqsBean> emergentContacts) {
        this.emergentContacts = emergentContacts;
    }
}
