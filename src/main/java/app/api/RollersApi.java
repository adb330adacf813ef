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

import n.m0.b_2;
import n.m0.d_2;
import n.m0.l_2;

/**
 * Each call targets the file named beside it, resolved against the base URL that ends in "/", so
 * "login.php" becomes .../service/v2/login.php. The key in each field annotation, not the Java
 * parameter name, is what is sent.
 */
public interface RollersApi {


    /**
     * The app version travels with the credentials, as it does on nearly every call in this
     * interface.
     */
    @d_2
    @l_2("login.php")
    n.d_2<LoginResponse> login(@b_2("username") String userName,
                               @b_2("password") String pwd,
                               @b_2("version") String version);



    @d_2
    @l_2("get_places.php")
    n.d_2<PlacesResponse> getPlaces(@b_2("level") int level, @b_2("id") int ac_id);



    @d_2
    @l_2("view_sec.php")
    n.d_2<ViewSecondaryResponse> viewSecondary(@b_2("from") String from, @b_2("to") String to, @b_2("district") int district,
                                               @b_2("taluk") int taluk, @b_2("distributor") int distributor, @b_2("rep_id") int rep_id, @b_2("version") String appVersion);



    @d_2
    @l_2("territory_data.php")
    n.d_2<GetSecondarySpinnersResponse> getTerritoryData(@b_2("rep_id") int rep_id, @b_2("version") String appVersion);



    @d_2
    @l_2("add_aso.php")
    n.d_2<DefaultResponse> addAso(@b_2("shop_id") int shopId,
                                  @b_2("dist_id") int disId,
                                  @b_2("bill_date") String billDate,
                                  @b_2("bill_num") String billNumber,
                                  @b_2("bill_amount") String billAmount,
                                  @b_2("year_id") int year2,
                                  @b_2("start_year") String start_year,
                                  @b_2("end_year") String end_year,
                                  @b_2("rep_id") int rep_id,
                                  @b_2("version") String appVersion);


    @d_2
    @l_2("view_aso.php")
    n.d_2<AsoResponse> viewAso(@b_2("year_id") int year_id, @b_2("rep_id") int repId, @b_2("version") String appVersion);



    @d_2
    @l_2("get_dc.php")
    n.d_2<DefaultResponse> getDcr(@b_2("rep_id") int rep_id, @b_2("version") String appVersion);



    @d_2
    @l_2("view_dc.php")
    n.d_2<DcrHistoryResponse> viewDcr(@b_2("from") String from_date, @b_2("to") String to_date, @b_2("rep_id") int repId, @b_2("version") String appVersion);



    @d_2
    @l_2("add_dc.php")
    n.d_2<DefaultResponse> addDcr(@b_2("rep_id") int repId,
                                  @b_2("given_date") String given_date,
                                  @b_2("tc") String tc,
                                  @b_2("pc") String pc,
                                  @b_2("sec") String sec,
                                  @b_2("day_type") int day_type,
                                  @b_2("loc_type") String loc_type,
                                  @b_2("location") String location,
                                  @b_2("other_taluk") String other_taluk,
                                  @b_2("remarks") String remarks,
                                  @b_2("wt") String wt,
                                  @b_2("version") String appVersion);



    /**
     * The distributor key here is "dis_id", while addAso and updateSecondary send "dist_id"; each
     * key must match its own endpoint.
     */
    @d_2
    @l_2("add_outlet.php")
    n.d_2<DefaultResponse> addOutlet(@b_2("dis_id") int disId,
                                     @b_2("did") int did,
                                     @b_2("cid") int cid,
                                     @b_2("taluk") int taluk,
                                     @b_2("shop_name") String shopName,
                                     @b_2("email") String email,
                                     @b_2("mobile") String mobile,
                                     @b_2("rep_id") int rep_id,
                                     @b_2("version") String appVersion);



    @d_2
    @l_2("update_sec.php")
    n.d_2<DefaultResponse> updateSecondary(@b_2("dist_id") int disId,
                                           @b_2("shop_id") int shopId,
                                           @b_2("did") int did,
                                           @b_2("cid") int cid,
                                           @b_2("sid") int sid,
                                           @b_2("grade_id") int grade_id,
                                           @b_2("bill_date") String billDate,
                                           @b_2("bill_num") String billNumber,
                                           @b_2("bill_amount") String billAmount,
                                           @b_2("rep_id") int rep_id,
                                           @b_2("version") String appVersion);


    @d_2
    @l_2("aso_spinners.php")
    n.d_2<AsoSpinnersResponse> getAsoSpinners(@b_2("year_id") int year_id, @b_2("rep_id") int rep_id, @b_2("version") String appVersion);


    @d_2
    @l_2("mail_sec.php")
    n.d_2<DefaultResponse> mailSecondary(@b_2("from") String from, @b_2("to") String to, @b_2("district") int district,
                                         @b_2("taluk") int taluk, @b_2("distributor") int distributor, @b_2("rep_id") int rep_id, @b_2("version") String appVersion);
    @d_2
    @l_2("unclaimed.php")
    n.d_2<UnclaimedExpenses> getUnclaimedExpenses(@b_2("rep_id") int rep_id, @b_2("version") String appVersion);

}
