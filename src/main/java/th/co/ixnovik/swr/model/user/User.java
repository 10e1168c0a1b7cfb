/*
 * Defines the user-side data shapes. User groups a login request, a login result, a user-table row
 * and a priority-table row. Its nested classes add standalone settings and police request/result
 * records. Gson maps JSON keys onto the result classes through @SerializedName, ORMLite maps the
 * three @DatabaseTable classes to the user, priority and userSetting tables, and @Parcel marks
 * every class for the Parcelable wrappers in this package. Fields have package access because
 * those wrappers read and assign them directly. No class declares a constructor, so each keeps the
 * default no-argument one the wrappers call.
 */
package th.co.ixnovik.swr.model.user;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

import org.parceler.Parcel;

import th.co.ixnovik.swr.utils.StringUtils;

/**
 * User itself has no Gson or ORMLite annotations. It only holds the four parts, each of which
 * stays null until set.
 */
@Parcel
public class User {
  /**
   * Written first among the four parts by User$$Parcelable. The order in that wrapper, not here,
   * fixes the parcel layout.
   */
  UserRequest userRequest;

  public UserRequest getUserRequest() {
    return userRequest;
  }

  /**
   * Stores the passed object itself, so later changes to it show through this User.
   */
  public void setUserRequest(UserRequest userRequest) {
    this.userRequest = userRequest;
  }

  @Parcel
  public static class UserRequest {
    String user;
    String pass;
    String ssid;

    /**
     * Gson works on fields, not on these accessors, so renaming a method does not change any JSON
     * key.
     */
    public String getUser() {
      return user;
    }

    public void setUser(String user) {
      this.user = user;
    }

    public String getPass() {
      return pass;
    }

    public void setPass(String pass) {
      this.pass = pass;
    }

    public String getSsid() {
      return ssid;
    }

    public void setSsid(String ssid) {
      this.ssid = ssid;
    }
  }

  /**
   * The result part, written second by the User wrapper, after the request.
   */
  UserResult userResult;

  public UserResult getUserResult() {
    return userResult;
  }

  public void setUserResult(UserResult userResult) {
    this.userResult = userResult;
  }

  /**
   * Field names match their JSON keys one to one, except priorityDataList, which Gson fills from
   * the key priority.
   */
  @Parcel
  public static class UserResult {
    /**
     * error is the only String field whose getter returns it without passing it through
     * StringUtils.getNotNull.
     */
    @SerializedName("error")
    String error;
    @SerializedName("show_alert")
    String show_alert;
    @SerializedName("user_name")
    String user_name;
    @SerializedName("owner_id")
    String owner_id;
    @SerializedName("user_address")
    String user_address;
    @SerializedName("usergroup_id")
    String usergroup_id;
    @SerializedName("project_code")
    String project_code;
    @SerializedName("user_report_gps")
    String user_report_gps;
    @SerializedName("show_station")
    String show_station;
    @SerializedName("user_create")
    String user_create;
    @SerializedName("show_report")
    String show_report;
    @SerializedName("user_confirm_report_gps")
    String user_confirm_report_gps;
    @SerializedName("user_explain_gps")
    String user_explain_gps;
    @SerializedName("show_truckname")
    String show_truckname;
    @SerializedName("not_information")
    String not_information;
    @SerializedName("user_id")
    String user_id;
    @SerializedName("user_picture")
    String user_picture;
    @SerializedName("user_history_point")
    String user_history_point;
    @SerializedName("user_login")
    String user_login;
    @SerializedName("user_language")
    String user_language;
    @SerializedName("privacy_flag")
    String privacy_flag;
    /**
     * Gson fills this from the array under priority and leaves it null if the key is absent. The
     * parcel wrapper keeps that null distinct from an empty list.
     */
    @SerializedName("priority")
    List<PriorityData> priorityDataList;
    @SerializedName("sound_alert")
    String sound_alert;
    @SerializedName("map_setting")
    String map_setting;

    /**
     * UserResult has no setters. Its values come in through Gson, the parcel wrapper or direct
     * field access within the package, and every getter except getPriorityDataList and getError
     * passes its field through StringUtils.getNotNull.
     */
    public String getUser_id() {
      return StringUtils.getNotNull(user_id);
    }

    public String getUser_login() {
      return StringUtils.getNotNull(user_login);
    }

    public String getUser_name() {
      return StringUtils.getNotNull(user_name);
    }

    public String getUser_picture() {
      return StringUtils.getNotNull(user_picture);
    }

    public String getUser_address() {
      return StringUtils.getNotNull(user_address);
    }

    public String getUser_language() {
      return StringUtils.getNotNull(user_language);
    }

    public String getOwner_id() {return StringUtils.getNotNull(owner_id);}

    public String getUser_create() {return StringUtils.getNotNull(user_create);}

    public String getUsergroup_id() {return StringUtils.getNotNull(usergroup_id);}

    public String getProject_code() {return StringUtils.getNotNull(project_code);}

    public String getUser_explain_gps() {return StringUtils.getNotNull(user_explain_gps);}

    public String getUser_confirm_report_gps() {return StringUtils.getNotNull(user_confirm_report_gps);}

    public String getUser_report_gps() {return StringUtils.getNotNull(user_report_gps);}

    public String getShow_station() {return StringUtils.getNotNull(show_station);}

    public String getUser_history_point() { return StringUtils.getNotNull(user_history_point); }

    public String getShow_alert() { return StringUtils.getNotNull(show_alert); }

    public String getMap_setting() { return StringUtils.getNotNull(map_setting); }

    public String getShow_truckname() { return StringUtils.getNotNull(show_truckname); }

    public String getShow_report() { return StringUtils.getNotNull(show_report); }

    public String getNot_information() { return StringUtils.getNotNull(not_information); }

    public String getSound_alert() { return StringUtils.getNotNull(sound_alert); }

    public String getPrivacy_flag() { return StringUtils.getNotNull(privacy_flag); }

    /**
     * Returns the stored list object itself. No StringUtils call wraps it, so a result without a
     * priority key yields null here.
     */
    public List<PriorityData> getPriorityDataList() {return priorityDataList;}

    /**
     * Returns error as stored, so a result without an error key gives null.
     */
    public String getError() { return error; }

    /**
     * One permission entry from the priority array. Its getters go through StringUtils.getNotNull
     * like the outer class's, and it has no setters.
     */
    @Parcel
    public static class PriorityData {
      @SerializedName("priority_id")
      String priority_id;
      @SerializedName("canread")
      String canread;
      @SerializedName("user_id")
      String user_id;
      @SerializedName("canedit")
      String canedit;
      @SerializedName("candelete")
      String candelete;
      @SerializedName("caninsert")
      String caninsert;

      public String getUser_id() {
        return StringUtils.getNotNull(user_id);
      }

      public String getPriority_id() {
        return StringUtils.getNotNull(priority_id);
      }

      public String getCanread() {
        return StringUtils.getNotNull(canread);
      }

      public String getCaninsert() {
        return StringUtils.getNotNull(caninsert);
      }

      public String getCanedit() {
        return StringUtils.getNotNull(canedit);
      }

      public String getCandelete() {
        return StringUtils.getNotNull(candelete);
      }
    }
  }

  /**
   * The persisted row part, written fourth by the User wrapper, after the priority table.
   */
  UserTable userTable;

  public UserTable getUserTable() {
    return userTable;
  }

  public void setUserTable(UserTable userTable) {
    this.userTable = userTable;
  }

  /**
   * Maps to the ORMLite table user. useGetSet on every field makes ORMLite go through the get/set
   * methods below instead of the fields, so those methods must keep the names ORMLite derives from
   * the field names.
   */
  @DatabaseTable(tableName = "user")
  @Parcel
  public static class UserTable {
    /**
     * id = true makes user_id the primary key, so rows are looked up and updated by it and two
     * users cannot share one.
     */
    @DatabaseField(columnName = "user_id", id = true, useGetSet = true, dataType = DataType.STRING)
    String userId;
    @DatabaseField(columnName = "user_log_in", useGetSet = true, dataType = DataType.STRING)
    String userLogIn;
    @DatabaseField(columnName = "user_name", useGetSet = true, dataType = DataType.STRING)
    String userName;
    @DatabaseField(columnName = "user_photo", useGetSet = true, dataType = DataType.STRING)
    String userPhoto;
    @DatabaseField(columnName = "user_address", useGetSet = true, dataType = DataType.STRING)
    String userAddress;
    @DatabaseField(columnName = "user_language", useGetSet = true, dataType = DataType.STRING)
    String userLanguage;
    @DatabaseField(columnName = "owner_id", useGetSet = true, dataType = DataType.STRING)
    String ownerId;
    @DatabaseField(columnName = "user_create", useGetSet = true, dataType = DataType.STRING)
    String userCreate;
    /**
     * The column here is user_group_id while UserResult's JSON key is usergroup_id. The ORMLite
     * and Gson mappings are independent of each other.
     */
    @DatabaseField(columnName = "user_group_id", useGetSet = true, dataType = DataType.STRING)
    String userGroupId;
    @DatabaseField(columnName = "project_code", useGetSet = true, dataType = DataType.STRING)
    String projectCode;
    @DatabaseField(columnName = "user_explain_gps", useGetSet = true, dataType = DataType.STRING)
    String userExplainGps;
    @DatabaseField(columnName = "user_confirm_report_gps", useGetSet = true, dataType = DataType.STRING)
    String userConfirmReportGps;
    @DatabaseField(columnName = "user_report_gps", useGetSet = true, dataType = DataType.STRING)
    String userReportGps;
    @DatabaseField(columnName = "show_station", useGetSet = true, dataType = DataType.STRING)
    String showStation;
    @DatabaseField(columnName = "user_history_point", useGetSet = true, dataType = DataType.STRING)
    String userHistoryPoint;
    @DatabaseField(columnName = "show_alert", useGetSet = true, dataType = DataType.STRING)
    String showAlert;
    @DatabaseField(columnName = "map_setting", useGetSet = true, dataType = DataType.STRING)
    String mapSetting;
    @DatabaseField(columnName = "show_vehicle_name", useGetSet = true, dataType = DataType.STRING)
    String showVehicleName;
    @DatabaseField(columnName = "show_report", useGetSet = true, dataType = DataType.STRING)
    String showReport;
    @DatabaseField(columnName = "not_information", useGetSet = true, dataType = DataType.STRING)
    String notInformation;
    @DatabaseField(columnName = "sound_alert", useGetSet = true, dataType = DataType.STRING)
    String soundAlert;
    /**
     * The last log-in time is kept four ways: three preformatted strings and the numeric
     * lastLogInUnixEpoch below. Setting one does not update the others.
     */
    @DatabaseField(columnName = "last_log_in_format_default", useGetSet = true, dataType = DataType.STRING)
    String lastLogInFormatDefault;
    @DatabaseField(columnName = "last_log_in_format_thai", useGetSet = true, dataType = DataType.STRING)
    String lastLogInFormatThai;
    @DatabaseField(columnName = "last_log_in_format_english", useGetSet = true, dataType = DataType.STRING)
    String lastLogInFormatEnglish;
    /**
     * Stored as an ORMLite LONG column. As a primitive it reads as 0 when never set.
     */
    @DatabaseField(columnName = "last_log_in_unix_epoch", useGetSet = true, dataType = DataType.LONG)
    long lastLogInUnixEpoch;
    /**
     * The boolean flags are primitives, so an unset flag is false both in the row object and in
     * the parcel, which writes it as 0.
     */
    @DatabaseField(columnName = "auto_log_in", useGetSet = true, dataType = DataType.BOOLEAN)
    boolean autoLogIn;
    @DatabaseField(columnName = "stay_log_in", useGetSet = true, dataType = DataType.BOOLEAN)
    boolean stayLogIn;
    @DatabaseField(columnName = "password", useGetSet = true, dataType = DataType.STRING)
    String password;
    /**
     * languageId is its own column, separate from userLanguage. The class does not derive one from
     * the other.
     */
    @DatabaseField(columnName = "language_id", useGetSet = true, dataType = DataType.STRING)
    String languageId;
    @DatabaseField(columnName = "display_vehicle_name_on_monitor_map", useGetSet = true, dataType = DataType.BOOLEAN)
    boolean displayVehicleNameOnMonitorMap;
    @DatabaseField(columnName = "display_station_name_on_monitor_map", useGetSet = true, dataType = DataType.BOOLEAN)
    boolean displayStationNameOnMonitorMap;
    /**
     * From here on, the column names repeat the field names in camelCase instead of the snake_case
     * used above. These strings are the actual column names, so changing them points ORMLite at
     * different columns.
     */
    @DatabaseField(columnName = "displayTrafficOnMonitorMap", useGetSet = true, dataType = DataType.BOOLEAN)
    boolean displayTrafficOnMonitorMap;
    @DatabaseField(columnName = "displayNotificationMobile", useGetSet = true, dataType = DataType.BOOLEAN)
    boolean displayNotificationMobile;
    /**
     * The field name starts with a capital letter. Its accessors are getAuthenTouchidFaceId and
     * setAuthenTouchidFaceId, and the setter assigns it without this because the parameter name
     * differs in case.
     */
    @DatabaseField(columnName = "AuthenTouchidFaceId", useGetSet = true, dataType = DataType.BOOLEAN)
    boolean AuthenTouchidFaceId;

    /**
     * These are plain accessors, and ORMLite calls them for every column because of useGetSet. Any
     * logic added here also runs on every read and write of the user table.
     */
    public String getUserId() {
      return userId;
    }

    public void setUserId(String userId) {
      this.userId = userId;
    }

    public String getUserLogIn() {
      return userLogIn;
    }

    public void setUserLogIn(String userLogIn) {
      this.userLogIn = userLogIn;
    }

    public String getUserName() {
      return userName;
    }

    public void setUserName(String userName) {
      this.userName = userName;
    }

    public String getUserPhoto() {
      return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
      this.userPhoto = userPhoto;
    }

    public String getUserAddress() {
      return userAddress;
    }

    public void setUserAddress(String userAddress) {
      this.userAddress = userAddress;
    }

    public String getUserLanguage() {
      return userLanguage;
    }

    public void setUserLanguage(String userLanguage) {
      this.userLanguage = userLanguage;
    }

    public String getOwnerId() {
      return ownerId;
    }

    public void setOwnerId(String ownerId) {
      this.ownerId = ownerId;
    }

    public String getUserCreate() {
      return userCreate;
    }

    public void setUserCreate(String userCreate) {
      this.userCreate = userCreate;
    }

    public String getUserGroupId() {
      return userGroupId;
    }

    public void setUserGroupId(String userGroupId) {
      this.userGroupId = userGroupId;
    }

    public String getProjectCode() {
      return projectCode;
    }

    public void setProjectCode(String projectCode) {
      this.projectCode = projectCode;
    }

    public String getUserExplainGps() {
      return userExplainGps;
    }

    public void setUserExplainGps(String userExplainGps) {
      this.userExplainGps = userExplainGps;
    }

    public String getUserConfirmReportGps() {
      return userConfirmReportGps;
    }

    public void setUserConfirmReportGps(String userConfirmReportGps) {
      this.userConfirmReportGps = userConfirmReportGps;
    }

    public String getUserReportGps() {
      return userReportGps;
    }

    public void setUserReportGps(String userReportGps) {
      this.userReportGps = userReportGps;
    }

    public String getShowStation() {
      return showStation;
    }

    public void setShowStation(String showStation) {
      this.showStation = showStation;
    }

    public String getUserHistoryPoint() {
      return userHistoryPoint;
    }

    public void setUserHistoryPoint(String userHistoryPoint) {
      this.userHistoryPoint = userHistoryPoint;
    }

    public String getShowAlert() {
      return showAlert;
    }

    public void setShowAlert(String showAlert) {
      this.showAlert = showAlert;
    }

    public String getMapSetting() {
      return mapSetting;
    }

    public void setMapSetting(String mapSetting) {
      this.mapSetting = mapSetting;
    }

    public String getShowVehicleName() {
      return showVehicleName;
    }

    public void setShowVehicleName(String showVehicleName) {
      this.showVehicleName = showVehicleName;
    }

    public String getShowReport() {
      return showReport;
    }

    public void setShowReport(String showReport) {
      this.showReport = showReport;
    }

    public String getNotInformation() {
      return notInformation;
    }

    public void setNotInformation(String notInformation) {
      this.notInformation = notInformation;
    }

    public String getSoundAlert() {
      return soundAlert;
    }

    public void setSoundAlert(String soundAlert) {
      this.soundAlert = soundAlert;
    }

    public String getLastLogInFormatDefault() {
      return lastLogInFormatDefault;
    }

    public void setLastLogInFormatDefault(String lastLogInFormatDefault) {
      this.lastLogInFormatDefault = lastLogInFormatDefault;
    }

    public String getLastLogInFormatThai() {
      return lastLogInFormatThai;
    }

    public void setLastLogInFormatThai(String lastLogInFormatThai) {
      this.lastLogInFormatThai = lastLogInFormatThai;
    }

    public String getLastLogInFormatEnglish() {
      return lastLogInFormatEnglish;
    }

    public void setLastLogInFormatEnglish(String lastLogInFormatEnglish) {
      this.lastLogInFormatEnglish = lastLogInFormatEnglish;
    }

    public long getLastLogInUnixEpoch() {
      return lastLogInUnixEpoch;
    }

    public void setLastLogInUnixEpoch(long lastLogInUnixEpoch) {
      this.lastLogInUnixEpoch = lastLogInUnixEpoch;
    }

    public boolean getAutoLogIn() {
      return autoLogIn;
    }

    public void setAutoLogIn(boolean autoLogIn) {
      this.autoLogIn = autoLogIn;
    }

    /**
     * Returns a primitive, so it is never null, unlike the String getters of this class.
     */
    public boolean getStayLogIn() {
      return stayLogIn;
    }

    public void setStayLogIn(boolean stayLogIn) {
      this.stayLogIn = stayLogIn;
    }

    public String getPassword() {
      return password;
    }

    public void setPassword(String password) {
      this.password = password;
    }

    public String getLanguageId() {
      return languageId;
    }

    public void setLanguageId(String languageId) {
      this.languageId = languageId;
    }

    public boolean getDisplayVehicleNameOnMonitorMap() {
      return displayVehicleNameOnMonitorMap;
    }

    public void setDisplayVehicleNameOnMonitorMap(boolean displayVehicleNameOnMonitorMap) {
      this.displayVehicleNameOnMonitorMap = displayVehicleNameOnMonitorMap;
    }

    public boolean getDisplayStationNameOnMonitorMap() {
      return displayStationNameOnMonitorMap;
    }

    public void setDisplayStationNameOnMonitorMap(boolean displayStationNameOnMonitorMap) {
      this.displayStationNameOnMonitorMap = displayStationNameOnMonitorMap;
    }

    public boolean getDisplayTrafficOnMonitorMap() {
      return displayTrafficOnMonitorMap;
    }

    public void setDisplayTrafficOnMonitorMap(boolean displayTrafficOnMonitorMap) {
      this.displayTrafficOnMonitorMap = displayTrafficOnMonitorMap;
    }

    public boolean getDisplayNotificationMobile() {
      return displayNotificationMobile;
    }

    public void setDisplayNotificationMobile(boolean displayNotificationMobile) {
      this.displayNotificationMobile = displayNotificationMobile;
    }

    public boolean getAuthenTouchidFaceId() {
      return AuthenTouchidFaceId;
    }

    public void setAuthenTouchidFaceId(boolean authenTouchidFaceId) {
      AuthenTouchidFaceId = authenTouchidFaceId;
    }
  }

  /**
   * Written third by the User wrapper, between the result and the user table.
   */
  PriorityTable priorityTable;

  public PriorityTable getPriorityTable() {
    return priorityTable;
  }

  public void setPriorityTable(PriorityTable priorityTable) {
    this.priorityTable = priorityTable;
  }

  /**
   * A row of the ORMLite table priority, keyed by priority_id. user_id is a plain column with no
   * foreign-key declaration here, so the mapping itself does not tie it to the user table.
   */
  @DatabaseTable(tableName = "priority")
  @Parcel
  public static class PriorityTable {
    /**
     * id = true makes priority_id the primary key, one row per priority id.
     */
    @DatabaseField(columnName = "priority_id", id = true, useGetSet = true, dataType = DataType.STRING)
    String priorityId;
    @DatabaseField(columnName = "user_id", useGetSet = true, dataType = DataType.STRING)
    String userId;
    /**
     * The permission values are strings, not booleans, both in the row and in the parcel.
     */
    @DatabaseField(columnName = "can_read", useGetSet = true, dataType = DataType.STRING)
    String canRead;
    @DatabaseField(columnName = "can_insert", useGetSet = true, dataType = DataType.STRING)
    String canInsert;
    @DatabaseField(columnName = "can_edit", useGetSet = true, dataType = DataType.STRING)
    String canEdit;
    @DatabaseField(columnName = "can_delete", useGetSet = true, dataType = DataType.STRING)
    String canDelete;

    public String getPriorityId() {
      return priorityId;
    }

    public void setPriorityId(String priorityId) {
      this.priorityId = priorityId;
    }

    public String getUserId() {
      return userId;
    }

    public void setUserId(String userId) {
      this.userId = userId;
    }

    public String getCanRead() {
      return canRead;
    }

    public void setCanRead(String canRead) {
      this.canRead = canRead;
    }

    public String getCanInsert() {
      return canInsert;
    }

    public void setCanInsert(String canInsert) {
      this.canInsert = canInsert;
    }

    public String getCanEdit() {
      return canEdit;
    }

    public void setCanEdit(String canEdit) {
      this.canEdit = canEdit;
    }

    public String getCanDelete() {
      return canDelete;
    }

    public void setCanDelete(String canDelete) {
      this.canDelete = canDelete;
    }
  }

  /**
   * A row of the table userSetting, keyed by id. User has no field of this type, so a User parcel
   * never includes it.
   */
  @DatabaseTable(tableName = "userSetting")
  @Parcel
  public static class UserSetting {
    @DatabaseField(columnName = "id", id = true, useGetSet = true, dataType = DataType.STRING)
    String id;
    @DatabaseField(columnName = "favorite", useGetSet = true, dataType = DataType.STRING)
    String favorite;
    @DatabaseField(columnName = "radioButton", useGetSet = true, dataType = DataType.STRING)
    String radioButton;

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getFavorite() {
      return favorite;
    }

    public void setFavorite(String favorite) {
      this.favorite = favorite;
    }

    public String getRadioButton() {
      return radioButton;
    }

    public void setRadioButton(String radioButton) {
      this.radioButton = radioButton;
    }
  }

  @Parcel
  public static class UserPoloceRequest {
    String username;
    String password;
    String license;

    /**
     * Returns username despite the method name.
     */
    public String getUser() {
      return username;
    }

    public void setUser(String user) {
      this.username = user;
    }

    public String getPass() {
      return password;
    }

    public void setPass(String pass) {
      this.password = pass;
    }

    public String getLicense() {
      return license;
    }

    public void setLicense(String license) {
      this.license = license;
    }
  }

  /**
   * status, title and data are filled from the JSON keys of those names, with data going into the
   * list field userPoliceResultData.
   */
  @Parcel
  public static class UserPoliceResult {
    @SerializedName("status")
    String status;

    @SerializedName("title")
    String title;

    /**
     * Null when the data key is absent. The parcel wrapper keeps null and empty apart.
     */
    @SerializedName("data")
    List<UserPoliceResultData> userPoliceResultData;

    /**
     * Unlike UserResult, this class has setters, so it can be built in code as well as by Gson.
     */
    public String getStatus() {
      return status;
    }

    public void setStatus(String status) {
      this.status = status;
    }

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public List<UserPoliceResultData> getUserPoliceResultData() {
      return userPoliceResultData;
    }

    /**
     * Stores the passed list itself, so later changes to it show through.
     */
    public void setUserPoliceResultData(List<UserPoliceResultData> userPoliceResultData) {
      this.userPoliceResultData = userPoliceResultData;
    }
  }

  /**
   * Each field is filled from the JSON key named in its annotation, including the capitalized
   * Department_name. Renaming a Java field leaves the JSON mapping unchanged but also requires
   * editing the parcel wrapper, which names each field directly.
   */
  @Parcel
  public static class UserPoliceResultData {
    @SerializedName("username")
    String username;
    @SerializedName("firstname")
    String firstname;
    @SerializedName("usertel")
    String usertel;
    @SerializedName("userimg")
    String userimg;
    @SerializedName("Department_name")
    String Department_name;
    @SerializedName("role_name")
    String role_name;
    @SerializedName("car_id")
    String car_id;
    @SerializedName("car_name")
    String car_name;
    @SerializedName("camera_id")
    String camera_id;
    @SerializedName("camera_name")
    String camera_name;
    @SerializedName("tplm_role_id")
    String tplm_role_id;
    @SerializedName("tplm_role_name")
    String tplm_role_name;


    /**
     * Plain accessors that return the fields as stored, unlike UserResult's getters.
     */
    public String getUsername() {
      return username;
    }

    public void setUsername(String username) {
      this.username = username;
    }

    public String getFirstname() {
      return firstname;
    }

    public void setFirstname(String firstname) {
      this.firstname = firstname;
    }

    public String getUsertel() {
      return usertel;
    }

    public void setUsertel(String usertel) {
      this.usertel = usertel;
    }

    public String getUserimg() {
      return userimg;
    }

    public void setUserimg(String userimg) {
      this.userimg = userimg;
    }

    public String getDepartment_name() {
      return Department_name;
    }

    /**
     * Assigns the capitalized field without this, because the lower-case parameter name does not
     * shadow it.
     */
    public void setDepartment_name(String department_name) {
      Department_name = department_name;
    }

    public String getRole_name() {
      return role_name;
    }

    public void setRole_name(String role_name) {
      this.role_name = role_name;
    }

    public String getCar_id() {
      return car_id;
    }

    public void setCar_id(String car_id) {
      this.car_id = car_id;
    }

    public String getCar_name() {
      return car_name;
    }

    public void setCar_name(String car_name) {
      this.car_name = car_name;
    }

    public String getCamera_id() {
      return camera_id;
    }

    public void setCamera_id(String camera_id) {
      this.camera_id = camera_id;
    }

    public String getCamera_name() {
      return camera_name;
    }

    public void setCamera_name(String camera_name) {
      this.camera_name = camera_name;
    }

    public String getTplm_role_id() {
      return tplm_role_id;
    }

    public void setTplm_role_id(String tplm_role_id) {
      this.tplm_role_id = tplm_role_id;
    }

    public String getTplm_role_name() {
      return tplm_role_name;
    }

    public void setTplm_role_name(String tplm_role_name) {
      this.tplm_role_name = tplm_role_name;
    }
  }
}
