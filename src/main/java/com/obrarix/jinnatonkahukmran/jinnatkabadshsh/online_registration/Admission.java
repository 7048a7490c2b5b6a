/*
 * Holds one registration record as twenty string fields covering the student's details, course,
 * contact number, dates and office notes. Values can only be set through the all-fields
 * constructor and are read back unchanged through getters. With no setters, this class never
 * changes a record after it is built. Dates and age are kept as text, so nothing is parsed or
 * checked here.
 */
package com.obrarix.jinnatonkahukmran.jinnatkabadshsh.online_registration;

public class Admission {
    private String registerID;
    private String studentName;
    private String fatherName;
    private String dob;
    private String age;
    private String gender;
    private String education;
    private String religious;
    private String cityName;
    private String countryName;
    private String language;
    private String courseName;
    private String classTime;
    private String contactNo;
    private String submitDate;
    private String suggestMessage;
    private String officeUse;
    private String pendingDate;
    private String updateMessage;
    private String tvUnread;

    /**
     * Leaves every field null, so each getter on a record built this way returns null.
     */
    public Admission() {
    }

    /**
     * Arguments are assigned by position and all are Strings, so swapping two of them, for example
     * studentName and fatherName, still compiles but stores each value in the other's field.
     */
    public Admission(String registerID, String studentName, String fatherName, String dob, String age, String gender, String education, String religious, String cityName, String countryName, String language, String courseName, String classTime, String contactNo, String submitDate, String suggestMessage, String officeUse, String pendingDate, String updateMessage, String tvUnread) {
        this.registerID = registerID;
        this.studentName = studentName;
        this.fatherName = fatherName;
        this.dob = dob;
        this.age = age;
        this.gender = gender;
        this.education = education;
        this.religious = religious;
        this.cityName = cityName;
        this.countryName = countryName;
        this.language = language;
        this.courseName = courseName;
        this.classTime = classTime;
        this.contactNo = contactNo;
        this.submitDate = submitDate;
        this.suggestMessage = suggestMessage;
        this.officeUse = officeUse;
        this.pendingDate = pendingDate;
        this.updateMessage = updateMessage;
        this.tvUnread = tvUnread;
    }


    /**
     * Each getter returns its field exactly as the constructor stored it, which may be null or
     * empty.
     */
    public String getRegisterID() {
        return registerID;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getDob() {
        return dob;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getEducation() {
        return education;
    }

    public String getReligious() {
        return religious;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLanguage() {
        return language;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getClassTime() {
        return classTime;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public String getSuggestMessage() {
        return suggestMessage;
    }

    public String getOfficeUse() {
        return officeUse;
    }

    public String getPendingDate() {
        return pendingDate;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    /**
     * Returns tvUnread as passed to the constructor, and nothing in this class interprets its
     * value.
     */
    public String getTvUnread() {
        return tvUnread;
    }
}
