/*
 * Exercises request builders and answer parsers on a running game. Account and charge requests go
 * through the inherited generic run, whose result type is chosen at the call site. Signatures,
 * login answers and order answers are checked on built RequestBeans and hand-made JSON. Each test
 * begins with startGame from SdkTestBase, so GoodSDK holds the game's AppInfo. The crash test
 * swaps the process-wide default handler and restores it in finally.
 */
package net.lanralor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import net.lanralor.sdk.auth.common.AuthMsgHandler;
import net.lanralor.sdk.auth.vo.UserInfo;
import net.lanralor.sdk.charge.common.ChargeMsgHandler;
import net.lanralor.sdk.charge.common.ChargeResponseBean;
import net.lanralor.sdk.charge.vo.ChargeChannel;
import net.lanralor.sdk.common.Config;
import net.lanralor.sdk.exception.HttpAccessException;
import net.lanralor.sdk.net.MD5;
import net.lanralor.sdk.net.NormalResponseBean;
import net.lanralor.sdk.net.RequestBean;
import net.lanralor.sdk.util.CommonUtil;
import net.lanralor.sdk.util.CrashHandler;
import net.lanralor.sdk.util.SPUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RequestsTest extends SdkTestBase {

    private Context context;

    @Before
    public void startTheGame() throws Exception {
        context = startGame().get();
    }

    /**
     * Money 6 and server-1 are the values that reappear below as "6.0" in the DangLe order and as
     * gameServerParam=server-1 in its signature.
     */
    private static ChargeChannel channel(int chargeType, int payType) {
        ChargeChannel channel = new ChargeChannel();
        channel.setChargeType(chargeType);
        channel.setPayType(payType);
        channel.setMoney(6);
        channel.setGameServerParam("server-1");
        return channel;
    }

    @Test
    public void accountRequestsRegisterChangePasswordAndManageTheEmail() throws Exception {
        // The quick-register answer proposes a name and password, and the confirm request then
        // registers exactly those.
        UserInfo proposed = run(AuthMsgHandler.createQuickRegisterReqeust());
        String name = proposed.getUserName();
        NormalResponseBean registered = run(AuthMsgHandler.createConfirmQuickRegRequest(name, proposed.getPassword(),
                "13800000000", "Li Lei", "", true));
        assertEquals("registered " + name, registered.getMessage());
        // The password change must succeed before the local copy is updated and made
        // GoodSDK.currentUser for the email steps.
        assertEquals(0, this.<NormalResponseBean>run(AuthMsgHandler.createUpdatePswRequest(name, proposed.getPassword(), "new-secret")).getResult());
        proposed.setPassword("new-secret");
        GoodSDK.currentUser = proposed;
        assertEquals(0, this.<NormalResponseBean>run(AuthMsgHandler.createBindEmailRequest(name, "li@example.com")).getResult());
        // A mismatched address returns 1 before the bound one returns 0, and unbinding comes last
        // so the bound address is still in place for retrieval.
        assertEquals(1, this.<NormalResponseBean>run(AuthMsgHandler.createPswBackByEmailRequest(name, "other@example.com")).getResult());
        assertEquals(0, this.<NormalResponseBean>run(AuthMsgHandler.createPswBackByEmailRequest(name, "li@example.com")).getResult());
        assertEquals(0, this.<NormalResponseBean>run(AuthMsgHandler.createUnBindEmailRequest(name, "li@example.com")).getResult());
    }

    @Test
    public void chargeRequestsListChannelsAndPlaceOrders() throws Exception {
        // Money 6 lists two channels: first DangLe paying by DANG_LE_PAY, then one carrying a
        // service phone, which is used as the card channel.
        List<ChargeChannel> channels = run(ChargeMsgHandler.createFindBillChannelRequest(0, 6, ""));
        assertEquals(2, channels.size());
        assertEquals("DangLe", channels.get(0).getName());
        assertEquals(ChargeChannel.DANG_LE_PAY, channels.get(0).getChargeType());
        assertEquals("400-800-0007", channels.get(1).getPhone());
        ChargeChannel card = channels.get(1);
        card.setMoney(30);
        NormalResponseBean cardOrder = run(ChargeMsgHandler.createShenZhouOrderRequest("10001", "1234", "5678", card));
        // The message is passed as the failure text, so a wrong order answer shows what came back.
        assertTrue(cardOrder.getMessage(), cardOrder.getMessage().startsWith("GD7-"));
        ChargeResponseBean alipayOrder = run(ChargeMsgHandler.createThirdPartyOrderRequest("10001", channel(ChargeChannel.ALIPAY, 1)));
        assertEquals(0, alipayOrder.getResult());
        // The channel's money of 6 comes back in the order map as the string "6.0".
        HashMap<String, String> dangLeOrder = run(ChargeMsgHandler.createDangLeOrderRequest("10001", channel(14, 15)));
        assertEquals("6.0", dangLeOrder.get("money"));
    }

    @Test
    public void requestsAreSignedOverTheirFieldsInOrder() throws Exception {
        // the init request's sign is checked by the user-center stand-in, so every init test covers it
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.toMD5("abc"));
        RequestBean login = AuthMsgHandler.createDangLeLoginRequest("alice", "tok", "42");
        // The login sign hashes unencoded fields joined by &: publicKey, gameId, platformId and
        // act come first, then the request's own fields, with channel and childChannel last.
        // verifyInfo is read back from the request, and ip, client and os depend on the machine
        // running the test.
        assertEquals(MD5.toMD5("publicKey=demo-public-key-7&gameId=7&platformId=11&act=1001&username=alice&verifyInfo="
                + login.getParam("verifyInfo") + "&ip=" + CommonUtil.getLocalIpAddress() + "&client=" + CommonUtil.getMobileModel()
                + "&os=" + CommonUtil.getMobileOS() + "&version=10002&channel=0&childChannel=0"), login.getParam("sign"));
        RequestBean order = ChargeMsgHandler.createDangLeOrderRequest("10001", channel(14, 15));
        // In the order sign, act comes after the request's own fields, and param is a JSON string
        // holding os and version.
        assertEquals(MD5.toMD5("publicKey=demo-public-key-7&gameId=7&platformId=11&accountId=10001&chargeType=14&payType=15"
                + "&param={\"os\":\"1\",\"version\":\"10002\"}&gameServerParam=server-1&act=1002&channel=0&childChannel=0"),
                order.getParam("sign"));
    }

    @Test
    public void loginAnswersFillTheUserWithOrWithoutEmailAndRegisterChannel() throws Exception {
        RequestBean request = AuthMsgHandler.createDangLeLoginRequest("alice", "tok", "42");
        // The user data is sent as a JSON string inside the answer, and every value is a string,
        // including registerTime "1000" and bindMailBox "true".
        JSONObject message = new JSONObject().put("userId", "5").put("username", "Alice").put("registerTime", "1000")
                .put("bindMailBox", "true").put("email", "a@example.com").put("telPhone", "139")
                .put("registerChannelId", "3").put("registerChildChannelId", "4");
        UserInfo bound = (UserInfo) AuthMsgHandler.parseResponse(context, request,
                new JSONObject().put("token", "t1").put("message", message.toString()));
        assertEquals("Alice", bound.getUserName());
        assertEquals(request.getParam("verifyInfo"), bound.getPassword());
        assertEquals("a@example.com", bound.getEmail());
        assertEquals(3, bound.getRegisterChannelId());
        assertEquals(4, bound.getRegisterChildChannelId());
        assertEquals(new Date(1000), bound.getRegisterTime());

        // put returns the object, so the first remove can chain, but remove returns the removed
        // value, so the second needs its own statement.
        message.put("bindMailBox", "false").remove("registerChannelId");
        message.remove("registerChildChannelId");
        UserInfo unbound = (UserInfo) AuthMsgHandler.parseResponse(context, request,
                new JSONObject().put("token", "t1").put("message", message.toString()));
        // The email field is still in the message, so a null email shows that bindMailBox "false"
        // alone stops it from being read.
        assertNull(unbound.getEmail());
        assertEquals(0, unbound.getRegisterChannelId());

        try {
            // An answer with no token must be refused with -101, HttpUtil's code for an unreadable
            // answer.
            AuthMsgHandler.parseResponse(context, request, new JSONObject().put("message", message.toString()));
            fail("an answer without token was taken");
        } catch (HttpAccessException e) {
            assertEquals(-101, e.getErrorCode());
            assertEquals("The server's answer could not be read", e.getMessage());
        }
    }

    @Test
    public void orderAnswersGoToTheirChargeTypesParser() throws Exception {
        // param holds every field any of the charge parsers reads, all as strings, so the same
        // answer serves every charge type tried below.
        JSONObject param = new JSONObject().put("result", "0").put("message", "ok").put("money", "6").put("productName", "Gold").put("body", "b")
                .put("transNo", "T1").put("mm_paycode", "P1").put("mm_orderCount", "1").put("mm_data", "d")
                .put("telecom_money", "6").put("telecom_serialNo", "S1").put("otherPay", "0").put("productDesc", "p")
                .put("unipay_vacCode", "V1").put("unipay_CustomCode", "C1").put("unipay_buyStr", "b").put("unipay_money", "6")
                .put("orderId", "O1").put("uid", "u").put("unipay_postURL", "http://pay.example/")
                .put("doid", "D1").put("dpt", "Gold").put("dcn", "coin").put("dext", "e").put("dmoney", "6").put("dradio", "10");
        JSONObject answer = new JSONObject().put("result", 0).put("message", "ok").put("param", param.toString());
        // Each row gives a charge type, the key its parser fills, and the expected value; for
        // example, type 25 reads mm_paycode into "paycode".
        String[][] expected = {{"14", "transNo", "T1"}, {"25", "paycode", "P1"}, {"27", "serialNo", "S1"},
                {"28", "vacCode", "V1"}, {"55", "goodsName", "Gold"}};
        for (String[] type : expected) {
            RequestBean order = ChargeMsgHandler.createThirdPartyOrderRequest("1", channel(Integer.parseInt(type[0]), 0));
            HashMap<?, ?> parsed = (HashMap<?, ?>) ChargeMsgHandler.parseResponse(context, order, answer);
            assertEquals(type[0], type[2], parsed.get(type[1]));
        }
        // Type 2 must come back as a NormalResponseBean and type 1 as a ChargeResponseBean, both
        // carrying the answer's "ok".
        Object normal = ChargeMsgHandler.parseResponse(context, ChargeMsgHandler.createThirdPartyOrderRequest("1", channel(2, 2)), answer);
        assertEquals("ok", ((NormalResponseBean) normal).getMessage());
        Object other = ChargeMsgHandler.parseResponse(context, ChargeMsgHandler.createThirdPartyOrderRequest("1", channel(1, 1)), answer);
        assertEquals("ok", ((ChargeResponseBean) other).getMessage());
    }

    @Test
    public void ordersWithoutAnAccountTakeTheSavedUserId() {
        // An empty or null account id falls back to the saved "UserId", while a non-empty id such
        // as "5" is used as given.
        SPUtil.set(context, "UserId", "77");
        assertEquals("77", ChargeMsgHandler.createThirdPartyOrderRequest(context, "", channel(1, 1)).getParam("accountId"));
        assertEquals("77", ChargeMsgHandler.createVersion2OrderQuest(context, null, channel(1, 1)).getParam("accountId"));
        assertEquals("5", ChargeMsgHandler.createThirdPartyOrderRequest(context, "5", channel(1, 1)).getParam("accountId"));
    }

    @Test
    public void crashHandlerWritesTheCrashThenHandsItOn() throws Exception {
        final List<Throwable> handedOn = new ArrayList<Throwable>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The recording handler is installed before init, so init saves it as the handler to pass
        // crashes on to.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                handedOn.add(ex);
            }
        });
        try {
            CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
            RuntimeException crash = new RuntimeException("boom in the game");
            // The handler is called directly instead of crashing a thread, so the test thread
            // survives to check the results.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(crash, handedOn.get(0));
            File[] logs = new File(Config.CACHE_PATH.CACHE_FOLDER_PATH).listFiles();
            String last = new String(Files.readAllBytes(logs[logs.length - 1].toPath()), "UTF-8");
            // The log written last must contain the exception's first stack-trace line.
            assertTrue(last, last.contains("java.lang.RuntimeException: boom in the game"));
        } finally {
            // Restores the earlier default handler so later tests in the process run with it.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
