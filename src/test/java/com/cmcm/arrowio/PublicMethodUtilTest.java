/*
 * Checks PublicMethodUtil's static mapping from platform ids to pay-platform ids, and its instance
 * forwarders. The forwarders return empty strings while no host IPublicMethod is set, and
 * otherwise pass each call through to that host. Every test shares the singleton from getInst().
 */
package com.cmcm.arrowio;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class PublicMethodUtilTest {
    private final PublicMethodUtil util = PublicMethodUtil.getInst();

    @After
    public void reset() {
        // The host is cleared after each test so that the recording proxy set in
        // forwardersReachTheHost can't reach later tests through the shared singleton.
        util.setiPublicMethod(null);
    }

    @Test
    public void payPlatformKeepsKnownIdsOnly() {
        assertEquals(PublicMethodUtil.PAY_PLATFORM_OPPO, PublicMethodUtil.getPayPlatform(PublicMethodUtil.PLATFORM_OPPO));
        assertEquals(PublicMethodUtil.PAY_PLATFORM_XIAOMI, PublicMethodUtil.getPayPlatform(0));
        // An unknown id such as 25 maps to -1 instead of throwing.
        assertEquals(-1, PublicMethodUtil.getPayPlatform(25));
        // 22 (PLATFORM_YYH) maps to 21, while 21 itself is unknown
        assertEquals(PublicMethodUtil.PAY_PLATFORM_YYH, PublicMethodUtil.getPayPlatform(PublicMethodUtil.PLATFORM_YYH));
        assertEquals(-1, PublicMethodUtil.getPayPlatform(PublicMethodUtil.PAY_PLATFORM_YYH));
    }

    @Test
    public void forwardersAnswerEmptyWithoutHost() {
        assertEquals("", util.getUserData("u", "p"));
        assertEquals("", util.getUserData("u", "p", "o"));
        assertEquals("", util.getOrderId());
        // cleanOrderId returns quietly without a host, but onGameExit is expected to throw
        // NullPointerException in the same state.
        util.cleanOrderId();
        try {
            util.onGameExit();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void forwardersReachTheHost() {
        final List<String> calls = new ArrayList<>();
        // The dynamic proxy records each method name with its argument array. For String methods
        // it returns "r" plus the call count, so the returned values also prove call order: the
        // third recorded call answers "r3".
        util.setiPublicMethod((IPublicMethod) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{IPublicMethod.class}, (p, m, a) -> {
                    calls.add(m.getName() + Arrays.toString(a));
                    return m.getReturnType() == String.class ? "r" + calls.size() : null;
                }));
        assertEquals("r1", util.getUserData("u", "p"));
        assertEquals("r2", util.getUserData("u", "p", "o"));
        assertEquals("r3", util.getOrderId());
        util.cleanOrderId();
        util.onGameExit();
        // Methods with no arguments print as null because the proxy receives a null argument
        // array. cleanOrderId must reach the host through saveOrderId, whose arguments print as
        // [].
        assertEquals(Arrays.asList("getUserData[u, p]", "getUserData[u, p, o]", "getOrderIdnull",
                "saveOrderId[]", "onGameExitnull"), calls);
    }
}
