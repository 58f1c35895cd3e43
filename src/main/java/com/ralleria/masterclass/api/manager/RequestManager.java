/*
 * Wraps each ApiService endpoint in a static method that gets the service from
 * RestClient.INSTANCE, builds any request body, and maps the raw response into app models through
 * the mapper classes. Nothing is sent until the returned Single or Completable is subscribed, and
 * no scheduler is applied here, so callers choose the threads. Completable calls pass straight
 * through without mapping.
 */
package com.ralleria.masterclass.api.manager;

import com.ralleria.masterclass.api.entity.request.AttendeeLoginRequest;
import com.ralleria.masterclass.api.entity.request.LecturerLoginRequest;
import com.ralleria.masterclass.api.entity.response.OrderResponse;
import com.ralleria.masterclass.api.mapper.LanguageMapper;
import com.ralleria.masterclass.api.mapper.LectureMapper;
import com.ralleria.masterclass.api.mapper.OrderMapper;
import com.ralleria.masterclass.api.mapper.ProductMapper;
import com.ralleria.masterclass.api.mapper.QuestionMapper;
import com.ralleria.masterclass.api.mapper.UserMapper;
import com.ralleria.masterclass.api.rest.RestClient;
import com.ralleria.masterclass.fww.FWWSharedPreferences;
import com.ralleria.masterclass.fww.FWWUtility;
import com.ralleria.masterclass.models.AttendeeQuestion;
import com.ralleria.masterclass.models.Language;
import com.ralleria.masterclass.models.Lecture;
import com.ralleria.masterclass.models.Order;
import com.ralleria.masterclass.models.Product;
import com.ralleria.masterclass.models.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;

public class RequestManager {

    /**
     * Uses the same mapping as attendee login, so the session key and the active-lecture flag also
     * come from the details call.
     */
    public static Single<User> getUserData() {
        return RestClient.INSTANCE.getApiService()
                .getUserData()
                .map(UserMapper::mapAttendee);
    }

    public static Single<ArrayList<Language>> getLanguages() {
        return RestClient.INSTANCE.getApiService()
                .getLanguages()
                .map(LanguageMapper::mapLanguages);
    }

    /**
     * Builds the attendee login body from the ticket code plus the language id stored in
     * FWWSharedPreferences. That id is read when this method is called, so a language chosen
     * afterwards is not sent.
     */
    public static Single<User> attendeeLogin(String ticketCode) {
        AttendeeLoginRequest request = new AttendeeLoginRequest();
        request.setDevice("android");
        request.setFirebaseToken("qwerty");
        request.setLanguageId(FWWSharedPreferences.getInstance().getLanguageId());
        request.setTicketCode(ticketCode);
        return RestClient.INSTANCE.getApiService()
                .attendeeLogin(request)
                .map(UserMapper::mapAttendee);
    }

    public static Single<ArrayList<Product>> getProducts() {
        return RestClient.INSTANCE.getApiService()
                .getProducts()
                .map(ProductMapper::mapProductsResponse);
    }

    /**
     * Turns the cart into an order request with ProductMapper and emits only the new order id from
     * the response.
     */
    public static Single<Integer> orderProducts(ArrayList<Product> products) {
        return RestClient.INSTANCE.getApiService()
                .orderProducts(ProductMapper.mapProductsRequest(products))
                .map(OrderResponse::getOrderId);
    }

    /**
     * The orders come back with id and status only; getOrderById fetches the products of one
     * order.
     */
    public static Single<ArrayList<Order>> getOrders() {
        return RestClient.INSTANCE.getApiService()
                .getOrders()
                .map(OrderMapper::mapOrderResponse);
    }

    public static Single<Order> getOrderById(int orderId) {
        return RestClient.INSTANCE.getApiService()
                .getOrderById(orderId)
                .map(ProductMapper::mapOrderProductResponse);
    }

    public static Completable cancelOrder(int orderId) {
        return RestClient.INSTANCE.getApiService()
                .cancelOrder(orderId);
    }

    /**
     * Completes when the server accepts the join; a failure can be turned into text with
     * ErrorMapper.getErrorMessage.
     */
    public static Completable joinLecture(String lectureCode) {
        return RestClient.INSTANCE.getApiService()
                .joinLecture(lectureCode);
    }

    public static Completable leaveLecture() {
        return RestClient.INSTANCE.getApiService()
                .leaveLecture();
    }

    public static Completable answerQuestion(int answerId) {
        return RestClient.INSTANCE.getApiService()
                .answerQuestion(answerId);
    }

    public static Single<AttendeeQuestion> getQuestion() {
        return RestClient.INSTANCE.getApiService()
                .getQuestion()
                .map(QuestionMapper::mapQuestionResponse);

    }

    /**
     * Like attendeeLogin, but both username and password pass through FWWUtility.hashToSHA512
     * before sending, so the server receives the hashed values. The lecturer mapper keeps only the
     * session key.
     */
    public static Single<User> lecturerLogin(String username, String password) {
        LecturerLoginRequest loginRequest = new LecturerLoginRequest();
        loginRequest.setDevice("android");
        loginRequest.setFirebaseToken("qwerty");
        loginRequest.setLanguageId(FWWSharedPreferences.getInstance().getLanguageId());
        loginRequest.setUsername(FWWUtility.hashToSHA512(username));
        loginRequest.setPassword(FWWUtility.hashToSHA512(password));
      return RestClient.INSTANCE.getApiService()
              .lecturerLogin(loginRequest)
              .map(UserMapper::mapLecturer);
    }

    public static Single<ArrayList<Lecture>> getLecture() {
        return RestClient.INSTANCE.getApiService()
                .getLecture()
                .map(LectureMapper::mapLectureList);
    }

    /**
     * The wrapper is unwrapped first, and the inner lecture goes through the same mapping as each
     * item of getLecture.
     */
    public static Single<Lecture> getLectureById(int lectureId) {
        return RestClient.INSTANCE.getApiService()
                .getLectureById(lectureId)
                .map(lectureByIdResponse -> LectureMapper.mapLecture(lectureByIdResponse.getLectureResponse()));
    }

    /**
     * Argument order matches ApiService, question id then lecture id; swapping them targets a
     * different question and lecture.
     */
    public static Completable startQuestion(int questionId, int lectureId) {
        return RestClient.INSTANCE.getApiService()
                .startQuestion(questionId, lectureId);
    }

    public static Completable finishQuestion(int questionId, int lectureId) {
        return RestClient.INSTANCE.getApiService()
                .finishQuestion(questionId, lectureId);
    }

    public static Completable resetLecture(int lectureId) {
        return RestClient.INSTANCE.getApiService()
                .resetLecture(lectureId);
    }

    public static Completable showStatistic(int lectureId) {
        return RestClient.INSTANCE.getApiService()
                .showStatistics(lectureId);
    }
}
