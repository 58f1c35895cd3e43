/*
 * Declares the Retrofit endpoints of the backend in two groups: attendee calls for login,
 * languages, products, orders, joining lectures and answering questions, and lecturer calls for
 * login, lecture instances and question control. Calls with a body to read return a Single of the
 * JSON-mapped response type. Calls whose result is only success or failure return a Completable.
 * RequestManager is the only caller shown, and it maps each response into app models.
 */
package com.ralleria.masterclass.api.hub;

import com.ralleria.masterclass.api.entity.request.AttendeeLoginRequest;
import com.ralleria.masterclass.api.entity.request.LecturerLoginRequest;
import com.ralleria.masterclass.api.entity.request.OrderProductRequest;
import com.ralleria.masterclass.api.entity.response.AttendeeLoginResponse;
import com.ralleria.masterclass.api.entity.response.LanguageResponse;
import com.ralleria.masterclass.api.entity.response.LectureByIdResponse;
import com.ralleria.masterclass.api.entity.response.LectureResponse;
import com.ralleria.masterclass.api.entity.response.LecturerLoginResponse;
import com.ralleria.masterclass.api.entity.response.OrderProductResponse;
import com.ralleria.masterclass.api.entity.response.OrderResponse;
import com.ralleria.masterclass.api.entity.response.OrdersResponse;
import com.ralleria.masterclass.api.entity.response.ProductResponse;
import com.ralleria.masterclass.api.entity.response.QuestionResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    @POST("public/attendee/login")
    Single<AttendeeLoginResponse> attendeeLogin(@Body AttendeeLoginRequest loginRequest);

    @GET("logged_user/details")
    Single<AttendeeLoginResponse> getUserData();

    @GET("public/languages")
    Single<ArrayList<LanguageResponse>> getLanguages();

    @GET("products")
    Single<ArrayList<ProductResponse>> getProducts();

    @POST("user/order")
    Single<OrderResponse> orderProducts(@Body OrderProductRequest orderProductRequest);

    @GET("user/order")
    Single<ArrayList<OrdersResponse>> getOrders();

    /**
     * Reading an order here and cancelling it below use the same path and differ only in HTTP
     * method.
     */
    @GET("user/order/{id}")
    Single<OrderProductResponse> getOrderById(@Path("id")int orderId);

    @DELETE("user/order/{id}")
    Completable cancelOrder(@Path("id")int orderId);

    /**
     * The lecture code goes in the path; no request body is sent.
     */
    @POST("join/lecture_instance/{lectureCode}")
    Completable joinLecture(@Path("lectureCode")String lectureCode);

    /**
     * Takes no id, so the client does not name the lecture it leaves.
     */
    @POST("leave/lecture_instance")
    Completable leaveLecture();

    /*** QUESTION ***/

    @POST("single_question_attendee/{answerId}")
    Completable answerQuestion(@Path("answerId")int answerId);

    /**
     * Returns the question currently open for the attendee, which QuestionMapper turns into an
     * AttendeeQuestion.
     */
    @GET("single_question_attendee")
    Single<QuestionResponse> getQuestion();

    /*** LECTURER ***/

    @POST("public/lecturer/login")
    Single<LecturerLoginResponse> lecturerLogin(@Body LecturerLoginRequest loginRequest);

    @GET("lecture_instance")
    Single<ArrayList<LectureResponse>> getLecture();

    /**
     * Unlike getLecture, the body is an object wrapping one lecture under "lecture", not a bare
     * array.
     */
    @GET("lecture_instance/{lectureId}")
    Single<LectureByIdResponse> getLectureById(@Path("lectureId")int lectureId);

    /**
     * Start and finish share the same two path parameters, question id first, then lecture id.
     */
    @POST("single_question/start/{questionId}/{lectureId}")
    Completable startQuestion(@Path("questionId")int questionId, @Path("lectureId")int lectureId);

    @POST("single_question/finish/{questionId}/{lectureId}")
    Completable finishQuestion(@Path("questionId")int questionId, @Path("lectureId")int lectureId);

    /**
     * Same path as getLectureById but sent as POST.
     */
    @POST("lecture_instance/{lectureId}")
    Completable resetLecture(@Path("lectureId")int lectureId);

    @POST("lecture_instance_status/{lecture_id}")
    Completable showStatistics(@Path("lecture_id")int lectureId);


}
