/*
 * Checks mapping and helper rules without driving any screen: ErrorMapper's message choice,
 * LectureMapper's finish flag, ProductMapper's order body, QuestionMapper's end time and answers,
 * FWWUtility's SHA-512 hashing and UserType lookup. Inputs are parsed with the app's own Jackson
 * ObjectMapper, so field naming matches what the app reads. httpError and product build the inputs
 * for the error and order cases.
 */
package com.ralleria.masterclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralleria.masterclass.api.entity.response.LectureResponse;
import com.ralleria.masterclass.api.entity.response.QuestionResponse;
import com.ralleria.masterclass.api.mapper.ErrorMapper;
import com.ralleria.masterclass.api.mapper.LectureMapper;
import com.ralleria.masterclass.api.mapper.ProductMapper;
import com.ralleria.masterclass.api.mapper.QuestionMapper;
import com.ralleria.masterclass.fww.FWWUtility;
import com.ralleria.masterclass.models.AttendeeQuestion;
import com.ralleria.masterclass.models.Product;
import com.ralleria.masterclass.models.UserType;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The rules under the jobs: error texts, the finish flag, order bodies, question mapping, hashing
 * and user types.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * The app's configured mapper, used both to read responses and to write the order request.
     */
    private static final ObjectMapper MAPPER = MasterclassApp.getJacksonObjectMapper();

    @Test
    public void errorMessageIsTheServersErrorOrAFallback() {
        // A JSON body with an error field yields that value. A body that is not JSON, or an
        // exception that is not an HTTP one, falls back to SOMETHING_WENT_WRONG.
        assertEquals("ERR_QUESTION_FINISHED", ErrorMapper.getErrorMessage(httpError("{\"error\":\"ERR_QUESTION_FINISHED\"}")));
        assertEquals("SOMETHING_WENT_WRONG", ErrorMapper.getErrorMessage(httpError("<html>")));
        assertEquals("SOMETHING_WENT_WRONG", ErrorMapper.getErrorMessage(new IOException("offline")));
    }

    @Test
    public void finishShowsOnceEveryQuestionWasAsked() throws Exception {
        // Two questions with ids 1 and 2; the finish flag depends on which of these ids appear in
        // single_asked_questions.
        String questions = "\"single_questions\":[{\"id\":1,\"text\":\"a\",\"length_seconds\":5},{\"id\":2,\"text\":\"b\",\"length_seconds\":9}]";
        LectureResponse allAsked = MAPPER.readValue("{\"id\":7,\"name\":\"L\"," + questions
                + ",\"single_asked_questions\":[{\"id\":1},{\"id\":2}]}", LectureResponse.class);
        LectureResponse oneAsked = MAPPER.readValue("{\"id\":7,\"name\":\"L\"," + questions
                + ",\"single_asked_questions\":[{\"id\":2}]}", LectureResponse.class);
        LectureResponse noneListed = MAPPER.readValue("{\"id\":7,\"name\":\"L\"," + questions + "}", LectureResponse.class);

        // Both ids asked sets the flag. One of two asked, or a missing list, leaves it off.
        assertTrue(LectureMapper.mapLecture(allAsked).isShowFinish());
        assertFalse(LectureMapper.mapLecture(oneAsked).isShowFinish());
        assertFalse(LectureMapper.mapLecture(noneListed).isShowFinish());
        // length_seconds maps to getLengthSeconds in list order, so index 1 is the second
        // question, with 9.
        assertEquals(9, LectureMapper.mapLecture(oneAsked).getQuestions().get(1).getLengthSeconds());
    }

    @Test
    public void orderBodySumsTheTotals() throws Exception {
        ArrayList<Product> products = new ArrayList<>();
        products.add(product(3, 2.5f, 2));
        products.add(product(5, 4.0f, 1));
        // Price is the sum of price times quantity: 2.5 × 2 + 4.0 × 1 = 9.0. Each product is
        // written with its id and quantity only.
        assertEquals("{\"products\":[{\"id\":3,\"quantity\":2},{\"id\":5,\"quantity\":1}],\"price\":9.0}",
                MAPPER.writeValueAsString(ProductMapper.mapProductsRequest(products)));
    }

    @Test
    public void questionKeepsItsEndAndAnswerIds() throws Exception {
        AttendeeQuestion question = QuestionMapper.mapQuestionResponse(MAPPER.readValue(
                "{\"question_attendee_instance\":{\"end_time\":\"2026-12-17T09:00:30.000Z\"},"
                        + "\"question\":{\"question_text\":\"Q\",\"answers\":[{\"id\":41,\"answer_text\":\"A\"},{\"id\":42,\"answer_text\":\"B\"}]}}",
                QuestionResponse.class));
        // The Z-suffixed end_time is parsed as UTC and compared as exact epoch milliseconds.
        assertEquals(1797498030000L, question.getEndDate().getTime());
        // Answers keep their server ids and texts in order.
        assertEquals(42, question.getAnswers().get(1).getId());
        assertEquals("B", question.getAnswers().get(1).getAnswer());
    }

    @Test
    public void hashIsLowerCaseHexOfSha512() {
        // The expected value is the SHA-512 digest of abc, written as 128 lowercase hex digits.
        assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
                + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f", FWWUtility.hashToSHA512("abc"));
    }

    @Test
    public void unknownUserTypeIdIsNull() {
        assertEquals(UserType.LECTURER, UserType.findById(UserType.LECTURER.getId()));
        // An id no type has, such as -1, gives null rather than an exception.
        assertNull(UserType.findById(-1));
    }

    private static HttpException httpError(String body) {
        // Status 410 with a JSON media type; only the body text varies between cases.
        return new HttpException(Response.error(410, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    private static Product product(int id, float price, int quantity) {
        // Sets only the fields the order body uses: id, price and quantity.
        Product product = new Product();
        product.setId(id);
        product.setPrice(price);
        product.setQuantity(quantity);
        return product;
    }
}
