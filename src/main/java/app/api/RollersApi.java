/*
 * Retrofit declaration of the backend endpoints. Each method POSTs a form-urlencoded body to a PHP
 * script resolved against the base URL set in ServiceFactory, and returns a Call whose body Gson
 * converts into the named model. Callers run each Call themselves. Every endpoint except login and
 * getPlaces also sends rep_id and an app version string.
 */
package app.api;

import com.zenlaren.model.AsoResponse;
import com.zenlaren.model.AsoSpinnersResponse;
import com.zenlaren.model.DcrHistoryResponse;
import com.zenlaren.model.DefaultResponse;
import com.zenlaren.model.GetSecondarySpinnersResponse;
import com.zenlaren.model.LoginResponse;
import com.zenlaren.model.PlacesResponse;
import com.zenlaren.model.UnclaimedExpenses;
import com.zenlaren.model.ViewSecondaryResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RollersApi {


    /**
     * Sends username, password and version as plain form fields and parses the reply as
     * LoginResponse.
     */
    @FormUrlEncoded
    @POST("login.php")
    Call<LoginResponse> login(@Field("username") String userName,
                             @Field("password") String pwd,
                             @Field("version") String version);



    /**
     * The only endpoint with neither rep_id nor version; the id field is filled from the ac_id
     * parameter.
     */
    @FormUrlEncoded
    @POST("get_places.php")
    Call<PlacesResponse> getPlaces(@Field("level") int level, @Field("id") int ac_id);



    /**
     * The from and to strings go out exactly as passed, so callers must format them the way the
     * server expects.
     */
    @FormUrlEncoded
    @POST("view_sec.php")
    Call<ViewSecondaryResponse> viewSecondary(@Field("from") String from, @Field("to") String to, @Field("district") int district,
                                             @Field("taluk") int taluk, @Field("distributor") int distributor, @Field("rep_id") int rep_id, @Field("version") String appVersion);



    /**
     * Sends only rep_id and version and parses the reply into GetSecondarySpinnersResponse.
     */
    @FormUrlEncoded
    @POST("territory_data.php")
    Call<GetSecondarySpinnersResponse> getTerritoryData(@Field("rep_id") int rep_id, @Field("version") String appVersion);



    @FormUrlEncoded
    @POST("add_aso.php")
    Call<DefaultResponse> addAso(@Field("shop_id") int shopId,
                                @Field("dist_id") int disId,
                                @Field("bill_date") String billDate,
                                @Field("bill_num") String billNumber,
                                @Field("bill_amount") String billAmount,
                                @Field("year_id") int year2,
                                @Field("start_year") String start_year,
                                @Field("end_year") String end_year,
                                @Field("rep_id") int rep_id,
                                @Field("version") String appVersion);


    /**
     * Sends a year_id and rep_id and parses the result as AsoResponse.
     */
    @FormUrlEncoded
    @POST("view_aso.php")
    Call<AsoResponse> viewAso(@Field("year_id") int year_id, @Field("rep_id") int repId, @Field("version") String appVersion);



    /**
     * Returns the generic DefaultResponse even though it is a read, unlike viewDcr.
     */
    @FormUrlEncoded
    @POST("get_dc.php")
    Call<DefaultResponse> getDcr(@Field("rep_id") int rep_id, @Field("version") String appVersion);



    /**
     * from_date and to_date go out under the keys from and to, the same keys that viewSecondary
     * uses.
     */
    @FormUrlEncoded
    @POST("view_dc.php")
    Call<DcrHistoryResponse> viewDcr(@Field("from") String from_date, @Field("to") String to_date, @Field("rep_id") int repId, @Field("version") String appVersion);



    /**
     * Retrofit URL-encodes each field value, so remarks or location containing spaces or
     * ampersands are escaped automatically, and a null String argument is left out of the body
     * instead of being sent empty. day_type and repId are the only numeric fields.
     */
    @FormUrlEncoded
    @POST("add_dc.php")
    Call<DefaultResponse> addDcr(@Field("rep_id") int repId,
                                @Field("given_date") String given_date,
                                @Field("tc") String tc,
                                @Field("pc") String pc,
                                @Field("sec") String sec,
                                @Field("day_type") int day_type,
                                @Field("loc_type") String loc_type,
                                @Field("location") String location,
                                @Field("other_taluk") String other_taluk,
                                @Field("remarks") String remarks,
                                @Field("wt") String wt,
                                @Field("version") String appVersion);



    /**
     * This endpoint uses the key dis_id, while addAso and updateSecondary use dist_id, so the
     * spelling must match each script.
     */
    @FormUrlEncoded
    @POST("add_outlet.php")
    Call<DefaultResponse> addOutlet(@Field("dis_id") int disId,
                                   @Field("did") int did,
                                   @Field("cid") int cid,
                                   @Field("taluk") int taluk,
                                   @Field("shop_name") String shopName,
                                   @Field("email") String email,
                                   @Field("mobile") String mobile,
                                   @Field("rep_id") int rep_id,
                                   @Field("version") String appVersion);



    /**
     * Sends the same dist_id, shop_id and bill fields as addAso, plus the did, cid, sid and
     * grade_id ids.
     */
    @FormUrlEncoded
    @POST("update_sec.php")
    Call<DefaultResponse> updateSecondary(@Field("dist_id") int disId,
                                         @Field("shop_id") int shopId,
                                         @Field("did") int did,
                                         @Field("cid") int cid,
                                         @Field("sid") int sid,
                                         @Field("grade_id") int grade_id,
                                         @Field("bill_date") String billDate,
                                         @Field("bill_num") String billNumber,
                                         @Field("bill_amount") String billAmount,
                                         @Field("rep_id") int rep_id,
                                         @Field("version") String appVersion);


    /**
     * Takes the same year_id and rep_id pair as viewAso but parses the reply into
     * AsoSpinnersResponse.
     */
    @FormUrlEncoded
    @POST("aso_spinners.php")
    Call<AsoSpinnersResponse> getAsoSpinners(@Field("year_id") int year_id, @Field("rep_id") int rep_id, @Field("version") String appVersion);


    /**
     * Takes the same seven arguments as viewSecondary but posts to mail_sec.php and gets back only
     * a DefaultResponse.
     */
    @FormUrlEncoded
    @POST("mail_sec.php")
    Call<DefaultResponse> mailSecondary(@Field("from") String from, @Field("to") String to, @Field("district") int district,
                                       @Field("taluk") int taluk, @Field("distributor") int distributor, @Field("rep_id") int rep_id, @Field("version") String appVersion);
    /**
     * Sends only rep_id and version; the reply is parsed into UnclaimedExpenses.
     */
    @FormUrlEncoded
    @POST("unclaimed.php")
    Call<UnclaimedExpenses> getUnclaimedExpenses(@Field("rep_id") int rep_id, @Field("version") String appVersion);

}
