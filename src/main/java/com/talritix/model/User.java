/*
 * Mutable user record that LikerHolder reads to fill a row. It holds names, fbid, gender,
 * matchwith, photo fields, country code, about text, fcmid, last message and birthday. Every field
 * except fbid starts as an empty string. As a result, a User made with the no-argument constructor
 * returns null only from getFbid, until a setter stores null.
 */
package com.talritix.model;

public class User {
    private String name = "";
    private String middle_name = "";
    private String full_name = "";
    /**
     * fbid alone has no default and stays null until it is set. LikerHolder concatenates it into
     * the Graph picture URL, which would then contain the text "null".
     */
    private String fbid;
    private String gender = "";
    private String matchwith = "";
    /**
     * LikerHolder sets this to "1" on each bind whose picture URL builds without error.
     */
    private String picurl = "";
    private String normalpicurl = "";
    /**
     * LikerHolder compares this with "1" to prefer normalpicurl over the fbid-based picture. Any
     * other value, including the empty default, keeps the Graph URL.
     */
    private String whichphoto = "";
    /**
     * Must stay non-null for LikerHolder, which lower-cases it for the flag view.
     */
    private String country_code = "";
    private String about_me = "";
    private String fcmid = "";
    private String lastmessage = "";
    private String birthday = "";

    public User() {

    }

    /**
     * Stores all ten values as given, nulls included. It leaves about_me, fcmid, lastmessage and
     * birthday at their empty-string defaults.
     */
    public User(String name, String middle_name, String full_name, String fbid, String gender, String matchwith, String picurl, String normalpicurl, String whichphoto, String country_code) {
        this.name = name;
        this.middle_name = middle_name;
        this.full_name = full_name;
        this.fbid = fbid;
        this.gender = gender;
        this.matchwith = matchwith;
        this.picurl = picurl;
        this.normalpicurl = normalpicurl;
        this.whichphoto = whichphoto;
        this.country_code = country_code;
    }

    public String getLastmessage() {
        return lastmessage;
    }

    public void setLastmessage(String lastmessage) {
        this.lastmessage = lastmessage;
    }

    public String getFcmid() {
        return fcmid;
    }

    public void setFcmid(String fcmid) {
        this.fcmid = fcmid;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getAbout_me() {
        return about_me;
    }

    public void setAbout_me(String about_me) {
        this.about_me = about_me;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getNormalpicurl() {
        return this.normalpicurl;
    }

    public void setNormalpicurl(String normalpicurl) {
        this.normalpicurl = normalpicurl;
    }

    public String getWhichphoto() {
        return this.whichphoto;
    }

    public void setWhichphoto(String whichphoto) {
        this.whichphoto = whichphoto;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMatchwith() {
        return this.matchwith;
    }

    public void setMatchwith(String matchwith) {
        this.matchwith = matchwith;
    }

    public String getFbid() {
        return fbid;
    }

    public void setFbid(String fbid) {
        this.fbid = fbid;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
