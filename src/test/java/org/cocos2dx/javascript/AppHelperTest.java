/*
 * Drives AppHelper end to end under Robolectric: each test launches a fresh AppActivity, feeds
 * JSON to AppHelper.sendMsgToPhone as the game's JS would, and checks two outputs. Calls into the
 * publisher, analytics and ad SDKs are read back as Logcat lines by tag, which the stub SDKs
 * write. Messages back to JS are read from the Cocos2dxJavascriptJavaBridge log, where each is an
 * evalString script whose JSON replies() unwraps. AppHelper's channel id is static, so the test
 * that sets it sets it back.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.ComponentCallbacks2;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Each job as the game's JS drives it, through the launched AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
    /**
     * funcName 'cq' is the pay request. totalFee is a JSON number, yet it appears as 6 in the
     * logged order because PayInfo takes it as a string.
     */
    private static final String PAY = "{'funcName':'cq','uid':'u1','serverId':'s1','roleId':'r1','roleName':'Ann',"
            + "'roleLevel':'9','totalFee':6,'extraInfo':'x','cpOrderId':'o1','productId':'p1','productName':'Gems','productDesc':'60 gems'}";
    /**
     * Left open after funcName, so each use appends the function name and the closing brace, e.g.
     * ROLE + "'biCreateRole'}".
     */
    private static final String ROLE = "{'uid':'u1','serverId':'s1','serverName':'One','curTime':'100','roleName':'Ann',"
            + "'roleId':'r1','roleLevel':'9','jobName':'mage','createTime':'50','power':'1200','funcName':";

    private AppActivity activity;

    @Before
    public void launch() {
        // setup() runs create, start and resume, so AppHelper's start-up work is already logged
        // when each test body begins.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void send(String json) {
        // Single quotes become double quotes, e.g. {'funcName':'login'} becomes
        // {"funcName":"login"}. Test data must not carry a quote inside a value.
        AppHelper.sendMsgToPhone(json.replace('\'', '"'));
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The JSON of each message handed to JS. */
    private static List<JSONObject> replies() throws Exception {
        List<JSONObject> replies = new ArrayList<>();
        for (String script : logs("Cocos2dxJavascriptJavaBridge")) {
            // The regex strips the script prefix up to ReceiveMsg(' and the trailing '); },
            // leaving only the JSON that AppHelper sent.
            replies.add(new JSONObject(script.replaceAll("^evalString: if\\(window.ReceiveMsg\\)\\{ReceiveMsg\\('|'\\);\\}$", "")));
        }
        return replies;
    }

    private static JSONObject onlyReply() throws Exception {
        // Exactly one message must have reached JS. replies() is parsed again on the next line.
        assertEquals(1, replies().size());
        return replies().get(0);
    }

    @Test
    public void startInitialisesTheSdkThenTheAdSdk() {
        // The first publisher-SDK line is init with the package name, so no other call reaches
        // that SDK before it. The ad SDK is initialised exactly once.
        assertEquals("init org.cocos2dx.javascript", logs("QLGameSDK").get(0));
        assertEquals(1, logs("ATSDK").size());
    }

    @Test
    public void loginRepliesWithTheToken() throws Exception {
        send("{'funcName':'login'}");
        JSONObject reply = onlyReply();
        assertEquals("loginResult", reply.getString("msgType"));
        assertEquals(0, reply.getInt("result"));
        // The token in the reply must be the one the stub made, and login must be the latest
        // publisher-SDK call.
        assertEquals("login, token " + reply.getString("token"), logs("QLGameSDK").get(logs("QLGameSDK").size() - 1));
    }

    @Test
    public void logoutReplies() throws Exception {
        send("{'funcName':'logout'}");
        assertEquals("{\"msgType\":\"logoutResult\",\"result\":0}", onlyReply().toString());
    }

    @Test
    public void payHandsTheOrderToTheSdkWhichAnswersUnpaid() {
        send(PAY);
        // PayInfo lists fields in setter order, so this also pins AppHelper's order and key
        // mapping: totalFee to total_fee, extraInfo to ext, cpOrderId to cp_order_num, productId
        // to appstore_id.
        assertTrue(logs("QLGameSDK").contains("pay {uid=u1, server_id=s1, role_id=r1, role_name=Ann, role_level=9, total_fee=6, "
                + "ext=x, cp_order_num=o1, appstore_id=p1, productName=Gems, productDesc=60 gems}: unpaid"));
        // The stub answers onPay(false), and AppHelper logs that result under GameLog.
        assertTrue(logs("GameLog").contains("===SDK支付回调===false"));
    }

    @Test
    public void exitSureFinishesTheActivity() {
        send("{'funcName':'exitSure'}");
        // exitSure reaches QLGameSDK.exit, and the stub finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void biReportsSendServerOrRoleData() throws Exception {
        // biEnterGame only submits server data. The stub gives no callback for that, so no reply
        // comes from it.
        send("{'funcName':'biEnterGame','uid':'u1','serverId':'s1','serverName':'One','curTime':'100'}");
        send(ROLE + "'biCreateRole'}");
        send(ROLE + "'biEnterServer'}");
        List<String> sdk = logs("QLGameSDK");
        assertTrue(sdk.contains("submitServerData {uid=u1, server_id=s1, server_name=One, timestamp=100}"));
        // update_time is taken from curTime, ce from power, and exp is 0. biCreateRole maps to
        // dataType createRole, and biEnterServer maps to enterGame.
        String role = "submitRoleData {uid=u1, server_id=s1, server_name=One, role_id=r1, role_name=Ann, role_level=9, "
                + "create_time=50, update_time=100, profession=mage, exp=0, ce=1200, dataType=";
        assertTrue(sdk.contains(role + "createRole}"));
        assertTrue(sdk.contains(role + "enterGame}"));
        // The two replies come from the two role reports, each answered with
        // onSubmitRoleData(true, 0).
        assertEquals(2, replies().size());
        assertEquals("{\"msgType\":\"submitResult\",\"result\":0,\"isVip\":0}", replies().get(0).toString());
    }

    @Test
    public void copyPutsTheMessageOnTheClipboard() {
        send("{'funcName':'copy','msg':'invite 42'}");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shuShuBiNeedsInitAndKeepsTheDistinctId() throws Exception {
        send("{'funcName':'shuShuBI','shuShuFunc':'login','roleId':'r0'}");
        // A login sent before init reaches the analytics SDK not at all.
        assertTrue(logs("ThinkingAnalyticsSDK").isEmpty());

        String init = "{'funcName':'shuShuBI','shuShuFunc':'init','appId':'a1','serverUrl':'https://example.invalid'}";
        send(init);
        // init is sent twice. Both replies must carry the same distinctId, because the stub keeps
        // one instance per appId and stores the id.
        send(init);
        assertEquals("shuShuResult", replies().get(0).getString("msgType"));
        String distinctId = replies().get(0).getString("distinctId");
        assertFalse(distinctId.isEmpty());
        assertEquals(distinctId, replies().get(1).getString("distinctId"));

        send("{'funcName':'shuShuBI','shuShuFunc':'login','roleId':'r1'}");
        send("{'funcName':'shuShuBI','shuShuFunc':'track','eventName':'buy','item':'sword'}");
        // funcName, shuShuFunc and eventName are removed, and only item goes into the event
        // properties. The account is r1, from the login before it.
        assertTrue(logs("ThinkingAnalyticsSDK").contains("track buy account r1 {\"item\":\"sword\"}"));
    }

    @Test
    public void showAdPlaysARegisteredPlacementOnly() throws Exception {
        send("{'funcName':'initAd','adId':'b1'}");
        // Showing registered b1 yields two replies, onSuccess then onClose. initAd itself yields
        // none.
        send("{'funcName':'showAd','adId':'b1'}");
        // b2 was never registered, so the stub reports it not ready and JS gets onError.
        send("{'funcName':'showAd','adId':'b2'}");
        List<JSONObject> replies = replies();
        assertEquals(3, replies.size());
        assertEquals("onSuccess", replies.get(0).getString("adType"));
        assertEquals("onClose", replies.get(1).getString("adType"));
        assertEquals("onError", replies.get(2).getString("adType"));

        activity.finish();
        // On a finishing activity the stub fails playback, so even b1 ends in onError.
        send("{'funcName':'showAd','adId':'b1'}");
        assertEquals("onError", replies().get(3).getString("adType"));
    }

    @Test
    public void memoryTrimWarnsJsWithItsLevel() throws Exception {
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        // TRIM_MEMORY_RUNNING_LOW is 10, and the level is passed to JS unchanged.
        assertEquals("{\"msgType\":\"memoryWarning\",\"level\":10}", onlyReply().toString());
    }

    @Test
    public void memoryTrimWarnsOnceAfterTheActivityIsRecreated() throws Exception {
        // As before Android 13, where an activity's component callbacks are held by the application.
        ReflectionHelpers.callStaticMethod(Class.forName("android.app.AppCompatCallbacks"), "install",
                ClassParameter.from(long[].class, new long[]{193247900L}), ClassParameter.from(long[].class, new long[0]));
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // recreate destroys the first AppActivity and creates another. onlyReply then requires a
        // single memoryWarning, so the destroyed instance must not answer too.
        controller.recreate();
        controller.get().getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertEquals("{\"msgType\":\"memoryWarning\",\"level\":10}", onlyReply().toString());
    }

    @Test
    public void channelIdComesFromTheManifestUntilOneIsSet() {
        // With no id set, the value read is 1001.
        assertEquals(1001, AppHelper.getChannelId());
        AppHelper.setChannelId(7);
        assertEquals(7, AppHelper.getChannelId());
        // The id lives in static state across tests. It is set back to 0, which this test relies
        // on to mean unset.
        AppHelper.setChannelId(0);
    }

    @Test
    public void messagesToJsEscapeQuotesAndBackslashes() {
        // The JSON text is {"n":"it's a \\"}. In the script each ' becomes \' and each backslash
        // is doubled, so the two backslashes become four.
        AppHelper.sendMsgToJs("{\"n\":\"it's a \\\\\"}");
        assertEquals("evalString: if(window.ReceiveMsg){ReceiveMsg('{\"n\":\"it\\'s a \\\\\\\\\"}');}",
                logs("Cocos2dxJavascriptJavaBridge").get(0));
    }

    @Test
    public void rejectedInputSendsNothing() {
        // Count taken after launch, since start-up already logged SDK calls.
        int sdkCalls = logs("QLGameSDK").size();
        // Five rejected inputs, in order: not JSON, no funcName, an unknown funcName, a pay order
        // missing uid, and a level-up report whose power 12.5 is not an integer. None may reach
        // the SDK or JS.
        AppHelper.sendMsgToPhone("not json");
        send("{}");
        send("{'funcName':'fly'}");
        send(PAY.replace("'uid':'u1',", ""));
        send(ROLE.replace("1200", "12.5") + "'biLevelUp'}");
        assertEquals(sdkCalls, logs("QLGameSDK").size());
        assertTrue(logs("Cocos2dxJavascriptJavaBridge").isEmpty());
    }
}
