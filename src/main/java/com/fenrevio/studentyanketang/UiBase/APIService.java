/*
 * Declares, as a Retrofit service interface, the HTTP calls this student app makes to its server.
 * They cover login, registration and SMS codes, profile, avatar and album, balance and payment
 * passwords, courses, tasks and tests, the article square, the friend feed and private messages.
 * Retrofit builds the implementation and places each argument by its annotation: path segment,
 * query parameter, form field, multipart part or the X-Auth-Token header. Every method returns an
 * RxJava Observable, and nothing is sent until something subscribes to it. The response body is
 * converted into the declared bean type, into a raw String, or streamed as a ResponseBody.
 */
package com.fenrevio.studentyanketang.UiBase;

import com.fenrevio.studentyanketang.UiBean.AnswerPostServerBean;
import com.fenrevio.studentyanketang.UiBean.BooleanZhiFuBean;
import com.fenrevio.studentyanketang.UiBean.ChongZhiJiluBean;
import com.fenrevio.studentyanketang.UiBean.CodeGetCourseInfoBean;
import com.fenrevio.studentyanketang.UiBean.CourseByCodeViewBean;
import com.fenrevio.studentyanketang.UiBean.CourseJiShiTimeBean;
import com.fenrevio.studentyanketang.UiBean.CourseJuTiStudyRenWuListBean;
import com.fenrevio.studentyanketang.UiBean.CourseProgressBean;
import com.fenrevio.studentyanketang.UiBean.CourseZhangJieListBean;
import com.fenrevio.studentyanketang.UiBean.DeleteFindBean;
import com.fenrevio.studentyanketang.UiBean.DeletePrivateBean;
import com.fenrevio.studentyanketang.UiBean.EditPersionZiLiaoBean;
import com.fenrevio.studentyanketang.UiBean.EnterKeTangBean;
import com.fenrevio.studentyanketang.UiBean.EnterTaskBean;
import com.fenrevio.studentyanketang.UiBean.FanKuiBangZhuBean;
import com.fenrevio.studentyanketang.UiBean.FengMianUploadBean;
import com.fenrevio.studentyanketang.UiBean.FileZuoYeUpLoadBean;
import com.fenrevio.studentyanketang.UiBean.FollowersBean;
import com.fenrevio.studentyanketang.UiBean.GetMoreKeChengBean;
import com.fenrevio.studentyanketang.UiBean.GetPicXiangCeBean;
import com.fenrevio.studentyanketang.UiBean.GouMaiKeChengBean;
import com.fenrevio.studentyanketang.UiBean.GouMaiZaiXianCourseBean;
import com.fenrevio.studentyanketang.UiBean.GuangChangCategorBean;
import com.fenrevio.studentyanketang.UiBean.HeadUploadBean;
import com.fenrevio.studentyanketang.UiBean.HistoryListSignBean;
import com.fenrevio.studentyanketang.UiBean.HomeBannerBean;
import com.fenrevio.studentyanketang.UiBean.HomeGungChangPingLunZanBean;
import com.fenrevio.studentyanketang.UiBean.HomeKeChengStudyingBean;
import com.fenrevio.studentyanketang.UiBean.HomePaoMaDengBean;
import com.fenrevio.studentyanketang.UiBean.HomePingLunToPersionBean;
import com.fenrevio.studentyanketang.UiBean.HomePingLunZiXunBean;
import com.fenrevio.studentyanketang.UiBean.HomeZiXunLikeBean;
import com.fenrevio.studentyanketang.UiBean.HotCoureseSearchBean;
import com.fenrevio.studentyanketang.UiBean.JoinKeChengBean;
import com.fenrevio.studentyanketang.UiBean.JuTiRenwuCreateWenDaBean;
import com.fenrevio.studentyanketang.UiBean.KeChengGongGaoBean;
import com.fenrevio.studentyanketang.UiBean.KeTangJianCeBean;
import com.fenrevio.studentyanketang.UiBean.KeTangJianCeResultBean;
import com.fenrevio.studentyanketang.UiBean.KeTangShuJuBean;
import com.fenrevio.studentyanketang.UiBean.LianXiRenWuXiangQingBean;
import com.fenrevio.studentyanketang.UiBean.LoginTokenBean;
import com.fenrevio.studentyanketang.UiBean.MeAlbumBean;
import com.fenrevio.studentyanketang.UiBean.MeFollowBean;
import com.fenrevio.studentyanketang.UiBean.MeFriendshipBean;
import com.fenrevio.studentyanketang.UiBean.MeHomepageBean;
import com.fenrevio.studentyanketang.UiBean.MeStudentCourseDataBean;
import com.fenrevio.studentyanketang.UiBean.MobileMyCourseBean;
import com.fenrevio.studentyanketang.UiBean.MyZuoYeBean;
import com.fenrevio.studentyanketang.UiBean.MyprofileBean;
import com.fenrevio.studentyanketang.UiBean.NewOtherPrivateContentBean;
import com.fenrevio.studentyanketang.UiBean.NewPrivateContentBean;
import com.fenrevio.studentyanketang.UiBean.NewsReadsBean;
import com.fenrevio.studentyanketang.UiBean.OneCourseBean;
import com.fenrevio.studentyanketang.UiBean.PayPassBean;
import com.fenrevio.studentyanketang.UiBean.PersionHomeBean;
import com.fenrevio.studentyanketang.UiBean.PhoneLogout;
import com.fenrevio.studentyanketang.UiBean.PhoneRegistBean;
import com.fenrevio.studentyanketang.UiBean.PicUpLoadBean;
import com.fenrevio.studentyanketang.UiBean.PostImageInMessageBean;
import com.fenrevio.studentyanketang.UiBean.PostLianXiBean;
import com.fenrevio.studentyanketang.UiBean.PrivateSiXinListBean;
import com.fenrevio.studentyanketang.UiBean.QQWeiLoginBean;
import com.fenrevio.studentyanketang.UiBean.QianDaoXiangQingBean;
import com.fenrevio.studentyanketang.UiBean.QueryIDInFoBean;
import com.fenrevio.studentyanketang.UiBean.SearchCourseBean;
import com.fenrevio.studentyanketang.UiBean.SquareArticlesBean;
import com.fenrevio.studentyanketang.UiBean.SquareArticlesContentBean;
import com.fenrevio.studentyanketang.UiBean.StudentChongZhiBiLiBean;
import com.fenrevio.studentyanketang.UiBean.StudentTaskTongJiBean;
import com.fenrevio.studentyanketang.UiBean.TaskListBean;
import com.fenrevio.studentyanketang.UiBean.ToMouYiGeQuestionBean;
import com.fenrevio.studentyanketang.UiBean.ValidationBean;
import com.fenrevio.studentyanketang.UiBean.WangQiKeTangBean;
import com.fenrevio.studentyanketang.UiBean.WangQiKeTangXqBean;
import com.fenrevio.studentyanketang.UiBean.XiaofeiJiluBean;
import com.fenrevio.studentyanketang.UiBean.XiuGaiPassWordBean;
import com.fenrevio.studentyanketang.UiBean.XiuGaiYuanZhifuPassBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengPayPassBean;
import com.fenrevio.studentyanketang.UiBean.YuerBean;
import com.fenrevio.studentyanketang.UiBean.ZixunLunBoBean;
import com.fenrevio.studentyanketang.UiBean.ZuiJinStudyBean;
import com.fenrevio.studentyanketang.beans.AnswerListBean;
import com.fenrevio.studentyanketang.beans.FindListBean;
import com.fenrevio.studentyanketang.beans.FindMesgDetilsBean;
import com.fenrevio.studentyanketang.beans.FindMesgDetilsReadBean;
import com.fenrevio.studentyanketang.beans.FindMineTableBean;
import com.fenrevio.studentyanketang.beans.FollowStatusBean;
import com.fenrevio.studentyanketang.beans.IsXueQingTongJiBean;
import com.fenrevio.studentyanketang.beans.ReReplyBean;
import com.fenrevio.studentyanketang.beans.ReplyMessageBean;
import com.fenrevio.studentyanketang.beans.SaveMineFindTableBean;
import com.fenrevio.studentyanketang.beans.SearchBeanOne;
import com.fenrevio.studentyanketang.beans.SearchHotBean;
import com.fenrevio.studentyanketang.beans.SendNewMessage;
import com.fenrevio.studentyanketang.beans.ShouZeBean;
import com.fenrevio.studentyanketang.beans.ZanMessageBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface APIService {

    /**
     * 登录更新token
     */
    @FormUrlEncoded
    @POST("users/login?")
    Observable<LoginTokenBean> LoginTokenBean(@Field("nickname") String phone,
                                              @Field("password") String password,
                                              @Field("sms_code") String sms_code,
                                              @Field("sms_token") String sms_token,
                                              @Query("third") String third,
                                              @Field("openid") String openid);

    /**
     * 第三方登录认证
     */
    @FormUrlEncoded
    @POST("users/loginThird?")
    Observable<QQWeiLoginBean> getQQWeiLogin(@Query("third") String third,
                                             @Field("openid") String openid,
                                             @Field("type") String mtype);

    /**
     * 手机注册
     *
     * @param phoneNum
     * @param psw
     */
    @FormUrlEncoded
    @POST("users?")
    Observable<PhoneRegistBean> PhoneRegistInfo(@Field("verifiedMobile") String phoneNum,
                                                @Field("password") String psw,
                                                @Field("number") String number,
                                                @Field("identity") String identity,
                                                @Field("sms_code") String sms_code,
                                                @Field("registeredWay") String registeredWay,
                                                @Field("sms_token") String sms_token,
                                                @Query("third") String third,
                                                @Field("openid") String openid);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("users/password")
    Observable<XiuGaiPassWordBean> XiuGaiPass(@Field("password") String pass,
                                              @Field("sms_code") String code,
                                              @Field("verified_token") String token);

    @FormUrlEncoded
    @POST("sms_codes?")
    Observable<YanZhengCodeBean> GetYanZhengCode(@Field("type") String t1,
                                                 @Field("verified_token") String t2,
                                                 @Field("img_code") String t3,
                                                 @Field("mobile") String t4);

    /**
     * Overload of the same endpoint with no arguments. Java resolves the call by arity, and
     * Retrofit treats each overload as its own method. POST requires a request body, so Retrofit
     * sends an empty one here, with no form fields and no token header. The result is still parsed
     * into YanZhengCodeBean, so callers read the response exactly as for the four-field version
     * and can tell the two apart only by which arguments were sent.
     */
    @POST("sms_codes?")
    Observable<YanZhengCodeBean> GetYanZhengCode();

    /**
     * 登出操作
     */
    @POST("users/logout?")
    Observable<PhoneLogout> Logot(@Header("X-Auth-Token") String ptoken);

    /**
     * 个人首页
     */
    @GET("userinfo?")
    Observable<PersionHomeBean> PersionMainBean(@Header("X-Auth-Token") String ptoken);

    /**
     * 上传头像
     *
     * @param ptoken
     */
    @Multipart
    @POST("my/avatar")
    Observable<HeadUploadBean> UpLoadHeadPic(@Header("X-Auth-Token") String ptoken,
                                             @PartMap Map<String, RequestBody> map
    );

    /**
     * 上传封面
     */
    @Multipart
    @POST("user/cover/update")
    Observable<FengMianUploadBean> UpLoadFengMianPic(@Header("X-Auth-Token") String ptoken,
                                                     @PartMap Map<String, RequestBody> map
    );

    /**
     * 编辑个人资料
     */
    @FormUrlEncoded
    @POST("myprofile")
    Observable<EditPersionZiLiaoBean> EditPersionZiLiao(@Header("X-Auth-Token") String ptoken,
                                                        @Field("truename") String mName,
                                                        @Field("gender") String mSex,
                                                        @Field("title") String signNature,
                                                        @Field("about") String Persionabout,
                                                        @Field("city") String mRegion,
                                                        @Field("job") String joB
    );

    /**
     * 查询用户资料
     */
    @GET("user/{userId}?")
    Observable<QueryIDInFoBean> QueryTokenInfo(@Header("X-Auth-Token") String ptoken,
                                               @Path("userId") String id);

    /**
     * 反馈建议提问
     */
    @FormUrlEncoded
    @POST("feedback")
    Observable<FanKuiBangZhuBean> FanKuiBangzhu(@Header("X-Auth-Token") String ptoken,
                                                @Field("type") String Leixin,
                                                @Field("lei") String Leixing,
                                                @Field("content") String Miaoshu
    );

    /**
     * 问答答疑
     */
    @FormUrlEncoded
    @POST("thread/{questionId}")
    Observable<ToMouYiGeQuestionBean> ToMouGeQuestionTiWen(@Header("X-Auth-Token") String ptoken,
                                                           @Path("questionId") String questionId,
                                                           @Field("content") String wenti
    );

    /**
     * 余额
     */
    @GET("my/account")
    Observable<YuerBean> YuEr(@Header("X-Auth-Token") String ptoken
    );

    /**
     * 上传相册
     *
     * @param ptoken
     */
    @Multipart
    @POST("album/update")
    Observable<PicUpLoadBean> UpLoadPic(@Header("X-Auth-Token") String ptoken,
                                        @PartMap Map<String, RequestBody> map
    );

    /**
     * 查看相册
     */
    @GET("album?")
    Observable<GetPicXiangCeBean> GetPicXiangCe(@Header("X-Auth-Token") String ptoken);

    /**
     * 我的学习列表
     */
    @GET("my/learning")
    Observable<HomeKeChengStudyingBean> getCourseing(@Header("X-Auth-Token") String ptoken);

    /**
     * 消息公告
     */
    @GET("news/messages?")
    Observable<String> GongGaoTongZhiList(@Header("X-Auth-Token") String ptoken,
                                          @Query("type") String type,
                                          @Query("start") String start,
                                          @Query("limit") String limit
    );

    /**
     * 消费记录
     */
    @GET("my/consumption")
    Observable<XiaofeiJiluBean> xiaofei(@Header("X-Auth-Token") String ptoken,
                                        @Query("page") String start,
                                        @Query("status") String limit
    );

    /**
     * 充值记录
     */
    @GET("my/account/recharge/orders")
    Observable<ChongZhiJiluBean> chongzhi(@Header("X-Auth-Token") String ptoken,
                                          @Query("start") String start
    );

    /**
     * 充值比例
     */
    @GET("my/account/proportion")
    Observable<StudentChongZhiBiLiBean> chongzhibili(@Header("X-Auth-Token") String ptoken);

    /**
     * 获取学习任务列表
     *
     * @param params
     */
    @GET("learningtasks")
    Observable<TaskListBean> TasklistBean(@Header("X-Auth-Token") String ptoken,
                                          @QueryMap Map<String, String> params);

    /**
     * 考试任务追问
     *
     * @param params
     */
    @FormUrlEncoded
    @POST("learningtasks/{taskId}/course/{courseid}")
    Observable<String> PostText(@Header("X-Auth-Token") String token,
                                @Path("taskId") String taskId,
                                @Path("courseid") String courseid,
                                @FieldMap Map<String, String> params
    );

    /**
     * 考试任务提交
     */
    @FormUrlEncoded
    @POST("learningtasks/{resultId}/submit")
    Observable<AnswerPostServerBean> PostAnswerServer(@Path("resultId") String resultId,
                                                      @Header("X-Auth-Token") String token,
                                                      @Field("data") String data,
                                                      @Field("usedTime") String userTime
    );

    /**
     * 考试任务查询结果
     */
    @GET("learningtasks/{courseId}/seetask/{taskId}")
    Observable<AnswerListBean> TaskIdQueryXq(@Header("X-Auth-Token") String token,
                                             @Path("courseId") String courseId,
                                             @Path("taskId") String taskId
    );

    /**
     * 通过作业id查询作业结果
     */
    @GET("homework_results/{lessonId}")
    Observable<String> queryHomeWorkResult(@Header("X-Auth-Token") String token,
                                           @Path("lessonId") String lessonId
    );

    /**
     * 查询课程信息
     */
    @GET("courses/{courseid}/item")
    Observable<OneCourseBean> getCourseXq(@Header("X-Auth-Token") String token,
                                          @Path("courseid") String courseId
    );

    /**
     * 查询课程章节
     */
    @GET("courses/{courseid}/courseitem")
    Observable<CourseZhangJieListBean> getCourseZjList(@Header("X-Auth-Token") String token,
                                                       @Path("courseid") String courseId
    );

    /**
     * 选择支付方式
     */
    @FormUrlEncoded
    @POST("my/recharge")
    Observable<String> geRenChongZhi(@Header("X-Auth-Token") String token,
                                     @Field("id") String id,
                                     @Field("type") String type,
                                     @Field("account") String account,
                                     @Field("cash") String cash
    );

    /**
     * 是否已设置支付密码
     */
    @GET("isset/user/paypassword")
    Observable<BooleanZhiFuBean> booleanispay(@Header("X-Auth-Token") String ptoken);

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("set/paypass")
    Observable<PayPassBean> getPayPass(@Header("X-Auth-Token") String ptoken,
                                       @Field("password") String password,
                                       @Field("sms_code") String smsCode,
                                       @Field("sms_token") String smsToken
    );

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("reset_paypassword")
    Observable<XiuGaiYuanZhifuPassBean> XiuGaiZhiFuPass(@Header("X-Auth-Token") String ptoken,
                                                        @Field("oldPayPassword") String oldPass,
                                                        @Field("newPayPassword") String newPass
    );

    /**
     * 验证支付密码
     */
    @FormUrlEncoded
    @POST("verify/paypass")
    Observable<YanZhengPayPassBean> YanzhengPayPass(@Header("X-Auth-Token") String ptoken,
                                                    @Field("password") String password
    );

    /**
     * 课程学习签到
     */
    @GET("student_course_data")
    Observable<QianDaoXiangQingBean> getqiandaoxq(@Header("X-Auth-Token") String ptoken,
                                                  @Query("courseId") String id,
                                                  @Query("studentId") String stuId,
                                                  @Query("type") String type
    );

    /**
     * 历史签到列表
     */
    @GET("history/sign?")
    Observable<HistoryListSignBean> historysignlist(@Header("X-Auth-Token") String ptoken,
                                                    @Query("time") String time
    );

    /**
     * 问答流博论坛
     */

    @GET("articles?")
    Observable<HomePaoMaDengBean> HomeMaDeng(@Query("start") String mstart,
                                             @Query("limit") String mlimit,
                                             @Query("categoryId") String id
    );

    @GET("articles?")
    Observable<SquareArticlesBean> getSquareArticles(@Header("X-Auth-Token") String ptoken,
                                                     @Query("categoryId") String mstart,
                                                     @Query("start") String mlimit,
                                                     @Query("limit") String id
    );

    /**
     * Fetches the article category list for the square with only the token header and no
     * parameters. The response is parsed into GuangChangCategorBean. A null token omits the header
     * entirely rather than sending an empty value. The trailing "?" adds an empty query string and
     * nothing else.
     */
    @GET("article_categories?")
    Observable<GuangChangCategorBean> getSquareFen(@Header("X-Auth-Token") String ptoken);


    /**
     * The article id is substituted into the {id} path segment and URL-encoded, because encoded is
     * not set. A value containing "/" therefore stays inside one segment instead of adding a path
     * level. A null id makes Retrofit throw when the request is built, not when the server
     * answers. The response is parsed into SquareArticlesContentBean, a different type from the
     * list result of getSquareArticles.
     */
    @GET("article/{id}?")
    Observable<SquareArticlesContentBean> getSquareArticlesContent(@Header("X-Auth-Token") String ptoken,
                                                                   @Path("id") String articleid
    );

    /**
     * 课程测试
     */
    @GET("student_course_data")
    Observable<StudentTaskTongJiBean> getTaskTongJi(@Header("X-Auth-Token") String ptoken,
                                                    @Query("courseId") String id,
                                                    @Query("studentId") String stuId,
                                                    @Query("type") String type
    );

    @FormUrlEncoded
    @POST("article/{articleid}/post/{postId}")
    Observable<HomePingLunToPersionBean> HomePingLunToPersion(@Header("X-Auth-Token") String ptoken,
                                                              @Path("articleid") String articleid,
                                                              @Path("postId") String postId,
                                                              @Field("content") String content);


    /**
     * 项目学习
     */

    @GET("courses/{courseId}/task/{categoryId}")
    Observable<CourseJuTiStudyRenWuListBean> getJutiStudyTask(@Header("X-Auth-Token") String ptoken,
                                                              @Path("courseId") String id,
                                                              @Path("categoryId") String categoryId
    );

    /**
     * Lists the questions under one task, paged by the page query. The result reuses
     * CourseJuTiStudyRenWuListBean, the same type as getJutiStudyTask above, so both calls are
     * parsed into one shape. Callers should check which fields the server actually fills for this
     * URL. A null page is omitted from the query string, leaving paging to the server's default.
     * The task id is required as a path value.
     */
    @GET("question/{taskId}/list")
    Observable<CourseJuTiStudyRenWuListBean> getJuTiRenWuWenDaList(@Header("X-Auth-Token") String ptoken,
                                                                   @Path("taskId") String id,
                                                                   @Query("page") String page
    );

    /**
     * Creates a question under a task of a course. The course id and task id fill two path
     * segments in that order, and the question text is the only form field. The parameter named id
     * is the course id and taskId is the task id, matching the annotations, so swapping them
     * targets a different URL. The result is parsed into JuTiRenwuCreateWenDaBean.
     */
    @FormUrlEncoded
    @POST("courses/{courseId}/task/{taskID}/question/create")
    Observable<JuTiRenwuCreateWenDaBean> getJuTiRenWuCreateWenDa(@Header("X-Auth-Token") String ptoken,
                                                                 @Path("courseId") String id,
                                                                 @Path("taskID") String taskId,
                                                                 @Field("content") String content
    );

    /*
    课堂测试
     */
    @GET("student/test")
    Observable<KeTangJianCeBean> getKeTangJianCe(@Header("X-Auth-Token") String ptoken,
                                                 @Query("mobileCourseTestId") String id
    );

    /*
    查询测试结果
     */
    @GET("student/test/result")
    Observable<KeTangJianCeResultBean> getKeTangJianCeRes(@Header("X-Auth-Token") String ptoken,
                                                          @Query("mobileCourseTestId") String id
    );

    /**
     * 下载文件
     *
     * @param download_url
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String download_url);

    /**
     * Posts a top-level comment on an article by sending the text as the content form field to
     * article/{articleid}. The trailing "?" adds an empty query string. Unlike
     * HomePingLunToPersion, there is no post id in the path, so the comment is not addressed to an
     * existing post. A null content is dropped, which sends a form body with no fields at all.
     */
    @FormUrlEncoded
    @POST("article/{articleid}?")
    Observable<HomePingLunZiXunBean> HomePingLunZiXun(@Header("X-Auth-Token") String ptoken,
                                                      @Path("articleid") String articleid,
                                                      @Field("content") String content
    );

    /**
     * 文章点赞
     */
    @GET("article/like/{articlid}")
    Observable<HomeZiXunLikeBean> HomeZiXunlikeisYes(@Header("X-Auth-Token") String ptoken,
                                                     @Path("articlid") String articlid
    );

    /**
     * 文章取消点赞
     */
    @GET("article/cancelLike/{articlid}")
    Observable<HomeZiXunLikeBean> HomeZiXunlikeisNo(@Header("X-Auth-Token") String ptoken,
                                                    @Path("articlid") String articlid
    );

    /**
     * 资讯轮播
     */
    @GET("articlesBanner?")
    Observable<ZixunLunBoBean> getZiXunBanner(@Header("X-Auth-Token") String ptoken
    );

    /**
     * 首页轮播
     */
    @GET("student/banner")
    Observable<HomeBannerBean> HomeBanner(@Header("X-Auth-Token") String ptoken);

    /**
     * 练习任务详情
     */
    @GET("course/{courseId}/exercise/{taskId}")
    Observable<LianXiRenWuXiangQingBean> IdQueryRWXq(@Header("X-Auth-Token") String ptoken,
                                                     @Path("courseId") String courseId,
                                                     @Path("taskId") String taskId);

    /**
     * Submits a finished exercise. Its shape matches PostAnswerServer: resultId in the path, plus
     * the data and usedTime form fields. The token is the first argument here, while
     * PostAnswerServer takes resultId first. The two are easy to mix up positionally because every
     * argument is a String. The data field carries whatever string the caller has already
     * prepared, since no encoding is applied here beyond standard form URL-encoding.
     */
    @FormUrlEncoded
    @POST("course/exercise/{resultId}/finish")
    Observable<PostLianXiBean> postLianxi(@Header("X-Auth-Token") String token,
                                          @Path("resultId") String resultId,
                                          @Field("data") String data,
                                          @Field("usedTime") String usedTime);

    /**
     * 广场文章的点赞
     */
    @GET("article/postUp/{postUpId}")
    Observable<HomeGungChangPingLunZanBean> HomePingLunToPersionDianZan(@Header("X-Auth-Token") String ptoken,
                                                                        @Path("postUpId") String posId
    );

    /**
     * 课程购买
     */
    @FormUrlEncoded
    @POST("student/buy?")
    Observable<GouMaiZaiXianCourseBean> GouMaiZaiXianCourse(@Header("X-Auth-Token") String ptoken,
                                                            @Field("courseChapterId") String courseChapterId,
                                                            @Field("money") String money,
                                                            @Field("payPassword") String payPass
    );

    /**
     * 课程购买
     */
    @FormUrlEncoded
    @POST("pay/fallAbyss?")
    Observable<GouMaiKeChengBean> GouMaiKeCheng(@Header("X-Auth-Token") String ptoken,
                                                @Field("targetId") String targetId,
                                                @Field("payPassword") String payPassword
    );

    /**
     * 课程结束
     */
    @FormUrlEncoded
    @POST("courses/RecordSchedule")
    Observable<CourseJiShiTimeBean> CourSeTongji(@Header("X-Auth-Token") String ptoken,
                                                 @FieldMap Map<String, String> params
    );

    /**
     * 文件作业上传
     *
     * @param params
     */
    @Multipart
    @POST("/doc/upload?")
    Observable<FileZuoYeUpLoadBean> UpMyHomeWork(@PartMap Map<String, RequestBody> params
    );

    /**
     * 文件作业
     *
     * @param params
     */
    @GET("myHomework?")
    Observable<MyZuoYeBean> MyHomeWork(@Header("X-Auth-Token") String token,
                                       @QueryMap Map<String, String> params
    );

    /**
     * 课程包头部信息
     */
    @GET("student_history_course")
    Observable<WangQiKeTangBean> WangQiKeTang(@Header("X-Auth-Token") String ptoken
    );

    /**
     * 课程包列表
     */
    @GET("student_history_course/list")
    Observable<WangQiKeTangXqBean> WangQiKeTangXq(@Header("X-Auth-Token") String ptoken,
                                                  @Query("mobileCourseId") String id,
                                                  @Query("courseId") String courseId
    );

    /**
     * 验证验证码正确与否
     */
    @FormUrlEncoded
    @POST("validation?")
    Observable<ValidationBean> getValidation(
            @Field("sms_code") String code,
            @Field("sms_token") String token,
            @Field("type") String type);

    /**
     * 用户协议
     */
    @GET("agreement?")
    Observable<ShouZeBean> getShouZe();

    /**
     * 获取个人首页数据
     */
    @GET("userinfo?")
    Observable<MeHomepageBean> getMyprofile(@Header("X-Auth-Token") String token,
                                            @Query("userId") String userId
    );

    /**
     * 获取个人资料
     */
    @GET("myprofile?")
    Observable<MyprofileBean> getmyprofile(@Header("X-Auth-Token") String token);

    /**
     * 获取个人关注
     */
    @GET("users/follow/my?")
    Observable<MeFollowBean> getMeFollowMy(@Header("X-Auth-Token") String token,
                                           @QueryMap Map<String, String> params
    );

    /**
     * 获取个人被关注
     */
    @GET("users/my/follow?")
    Observable<MeFollowBean> getMeFollow(@Header("X-Auth-Token") String token,
                                         @QueryMap Map<String, String> params
    );

    /**
     * 获取个人相册
     */
    @GET("album?")
    Observable<MeAlbumBean> getAlbum(@Header("X-Auth-Token") String token,
                                     @Query("userId") String params
    );

    /**
     * 获取个人课堂统计
     */
    @GET("student_course_data")
    Observable<MeStudentCourseDataBean> getStudentCourseData(@Header("X-Auth-Token") String token,
                                                             @Query("courseId") String courseId,
                                                             @Query("studentId") String studentId,
                                                             @Query("type") String type
    );

    /**
     * 关注你的人
     */
    @FormUrlEncoded
    @POST("users/{usersId}/followers?")
    Observable<FollowersBean> getMeFollowers(@Header("X-Auth-Token") String token,
                                             @Path("usersId") String usersId,
                                             @Field("method") String method);

    /**
     * 关注或者取消
     */
    @FormUrlEncoded
    @POST("users/{userId}/followers?")
    Observable<FollowStatusBean> followUsers(@Header("X-Auth-Token") String token,
                                             @Path("userId") String userId,
                                             @Field("method") String method);

    /**
     * 查询好友关系
     */
    @GET("users/{toIds}/friendship?")
    Observable<MeFriendshipBean> getMeFriendship(@Header("X-Auth-Token") String token,
                                                 @Path("toIds") String toIds);

    /**
     * 课表
     */
    @GET("student/timetables?")
    Observable<String> KechengBiao(@Header("X-Auth-Token") String token
    );

    /**
     * 课程搜索
     */
    @GET("search?")
    Observable<SearchCourseBean> SearchCourse(@Header("X-Auth-Token") String token,
                                              @Query("q") String q
    );

    /**
     * 点击搜索展现的热门课程
     */
    @GET("search/hot?")
    Observable<HotCoureseSearchBean> HotCourseSearch(@Header("X-Auth-Token") String token,
                                                     @Query("rand") String rand
    );

    /**
     * 获取更多课程
     */
    @GET("courses?")
    Observable<GetMoreKeChengBean> getMoreCourse(@Header("X-Auth-Token") String token,
                                                 @QueryMap Map<String, String> params
    );

    /**
     * 发现_搜索发现
     */
    @GET("friend/keyword?")
    Observable<SearchBeanOne> searchOne(@Header("X-Auth-Token") String token,
                                        @Query("keyword") String keyword);

    /**
     * 进入课堂接口
     */
    @GET("student/enterClassroom")
    Observable<EnterKeTangBean> enterKeTang(@Header("X-Auth-Token") String token,
                                            @Query("mobileCourseId") String keyword);

    /**
     * 课堂统计
     */
    @GET("student/classroomData")
    Observable<KeTangShuJuBean> myCourseKeTangShuJu(@Header("X-Auth-Token") String token,
                                                    @Query("mobileCourseId") String keyword,
                                                    @Query("mobileCourseLearnId") String mobileCourseLearnId
    );

    /**
     * 学情统计
     */
    @GET("student/studyStyle?")
    Observable<IsXueQingTongJiBean> isStudyTongJi(@Header("X-Auth-Token") String token,
                                                  @Query("studyStyleId") String studyStyleId
    );

    /**
     * 课堂进入结束作业
     */
    @GET("student/enterTest")
    Observable<EnterTaskBean> enterTask(@Header("X-Auth-Token") String token,
                                        @Query("mobileCourseLearnId") String studyStyleId
    );

    /**
     * 全部课程
     */
    @GET("student/mobileCourse/home")
    Observable<MobileMyCourseBean> myCourseKeCheng(@Header("X-Auth-Token") String ptoken);

    /**
     * 课程公告
     */
    @GET("mobileCourse/notice")
    Observable<KeChengGongGaoBean> getCourseGongGao(@Header("X-Auth-Token") String ptoken,
                                                    @Query("mobileCourseId") String mobileCourseId
    );

    /**
     * 最近学习列表
     */
    @GET("student/recentLearn")
    Observable<ZuiJinStudyBean> zuijinStudy(@Header("X-Auth-Token") String ptoken,
                                            @Query("page") String page,
                                            @Query("size") String size
    );

    /**
     * 报名接口
     */
    @GET("fallAbyss?")
    Observable<JoinKeChengBean> JoinCourse(@Header("X-Auth-Token") String ptoken,
                                           @Query("targetId") String targetId
    );

    /**
     * 通过课程码查询课程
     */
    @GET("student/getCourseByCode")
    Observable<CodeGetCourseInfoBean> codeGetCourseInfo(@Header("X-Auth-Token") String ptoken,
                                                        @Query("code") String code
    );

    /**
     * 通过课程码查询课程
     */
    @GET("student/getCourseByCode")
    Observable<CourseByCodeViewBean> getCourseByCode(@Header("X-Auth-Token") String ptoken,
                                                     @Query("code") String code
    );

    /**
     * 主页的查询课程进度
     */
    @GET("student_course_data")
    Observable<CourseProgressBean> getCourseProgress(@Header("X-Auth-Token") String ptoken,
                                                     @Query("courseId") String courseId,
                                                     @Query("studentId") String studentId,
                                                     @Query("type") String type
    );

    //获取发现广场头部tab
    @GET("friend/my/tab?")
    Observable<FindMineTableBean> getFindMineTable(@Header("X-Auth-Token") String token);

    // 获取发现广场内容（关注与粉丝 推荐 标签页）
    @GET("friend/list?")
    Observable<FindListBean> getFindMineList(@Header("X-Auth-Token") String token,
                                             @Query("search") String search,
                                             @Query("type") String type,
                                             @Query("start") String start,
                                             @Query("tabType") String tabType);

    // 获取发现广场内容（（推荐）页面）
    @GET("friend/list?")
    Observable<FindListBean> getMeFindList(@Header("X-Auth-Token") String token,
                                           @Query("search") String search,
                                           @Query("type") String type,
                                           @Query("start") String start,
                                           @Query("tabType") String tabType);

    //获取消息内容
    @GET("friend/details/{mesgId}")
    Observable<FindMesgDetilsBean> getFindMineMesgDetils(@Header("X-Auth-Token") String token,
                                                         @Path("mesgId") String mesgId);

    //增加观看消息是否被读取
    @GET("friend/scan/{mesgId}")
    Observable<FindMesgDetilsReadBean> addReadCount(@Header("X-Auth-Token") String token,
                                                    @Path("mesgId") String mesgId);

    //获取发现广场推荐tab
    @GET("friend/recommend/tab?")
    Observable<FindMineTableBean> getFindTuiJianTable(@Header("X-Auth-Token") String token);

    //设置的（关注与粉丝 推荐 标签页）
    @FormUrlEncoded
    @POST("friend/save/tab?")
    Observable<SaveMineFindTableBean> saveFindMineTable(@Header("X-Auth-Token") String token,
                                                        @Field("tabids") String tabids,
                                                        @Field("tabtype") String tabtype);

    /**
     * Fetches hot search terms for the friend feed with the rand query, mirroring HotCourseSearch
     * on the course side. The rand value is passed through unchanged. If it is null, the query
     * parameter is omitted and the request has no query values at all. The response is parsed into
     * SearchHotBean.
     */
    @GET("friend/hot?")
    Observable<SearchHotBean> searchHot(@Header("X-Auth-Token") String token,
                                        @Query("rand") String rand);

    /**
     * Posts a new feed entry as multipart/form-data built only from the map. Each key becomes a
     * part name, and each RequestBody supplies its own content type. The map must not be null, and
     * it must not contain a null key or value, or Retrofit throws. An empty map fails as well,
     * because a multipart body needs at least one part. The result is parsed into SendNewMessage.
     */
    @Multipart
    @POST("friend/new/trends?")
    Observable<SendNewMessage> sendNewMessage(@Header("X-Auth-Token") String token,
                                              @PartMap Map<String, RequestBody> paramsMultly
    );

    /*
     * 点赞评论
     */
    @FormUrlEncoded
    @POST("friend/assist/{mesgId}")
    Observable<ZanMessageBean> zanMessage(@Header("X-Auth-Token") String token,
                                          @Path("mesgId") String mesgId,
                                          @Field("type") String type);

    /*
     * 二级评论
     */
    @FormUrlEncoded
    @POST("friend/reply/{mesgId}")
    Observable<ReplyMessageBean> replyMessage(@Header("X-Auth-Token") String token,
                                              @Path("mesgId") String mesgId,
                                              @Field("replyId") String replyId,
                                              @Field("content") String content,
                                              @Field("userId") String userId);

    /*
     * 二级评论的二级评论
     */
    @GET("friend/details/{mesgId}/reply/{replyId}")
    Observable<ReReplyBean> getRereplyMessage(@Header("X-Auth-Token") String token,
                                              @Path("mesgId") String mesgId,
                                              @Path("replyId") String replyId);

    /*
     * 点赞二级评论
     */
    @FormUrlEncoded
    @POST("friend/assist/down/{replyId}")
    Observable<ReplyMessageBean> getZanRereplyMessage(@Header("X-Auth-Token") String token,
                                                      @Path("replyId") String mesgId,
                                                      @Field("type") String type);

    /*
     * 删除数据
     */
    @GET("friend/delete/{findId}?")
    Observable<DeleteFindBean> deleteFind(@Header("X-Auth-Token") String token,
                                          @Path("findId") String findId);

    //获取所有未读私信
    @GET("news/messagesReads?")
    Observable<NewsReadsBean> getAllNewsReads(@Header("X-Auth-Token") String token);

    //获取所有对话列表
    @GET("news/private/messages?")
    Observable<PrivateSiXinListBean> privateSiXinList(@Header("X-Auth-Token") String token);

    //增加观看消息是否被读取
    @GET("news/messagesRead/{id}?")
    Observable<NewsReadsBean> getNewsRead(@Header("X-Auth-Token") String token,
                                          @Path("id") String mesgId);

    /**
     * 加载新的内容
     */
    @GET("news/private/message/{id}?")
    Observable<NewPrivateContentBean> getNewPrivateContent(@Header("X-Auth-Token") String ptoken,
                                                           @Path("id") String id);

    /**
     * 删除内容
     */
    @GET("news/messages/{id}/delete?")
    Observable<DeletePrivateBean> getDeletePrivate(@Header("X-Auth-Token") String ptoken,
                                                   @Path("id") String id);

    /**
     * 加载更多内容
     */
    @GET("news/rest/{id}?")
    Observable<NewOtherPrivateContentBean> getNewOtherPrivateContent(@Header("X-Auth-Token") String ptoken,
                                                                     @Path("id") String id);

    /**
     * 图片信息发送
     */
    @Multipart
    @POST("news/save/images?")
    Observable<PostImageInMessageBean> postImageInMessage(@Header("X-Auth-Token") String token,
                                                          @PartMap Map<String, RequestBody> paramsMultly
    );
}
