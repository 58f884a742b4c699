/*
 * Unit tests for two StringUtils helpers. getQueryParam takes one parameter's value from a link,
 * cuts it at the next ampersand and percent-decodes it, and returns null when the name or the link
 * is absent. isValidEmail accepts only an address whose whole string matches: a dotted domain
 * whose last part may be "org" but not "football", and not null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The invitation link's query parse (TeamInvitationActivity) and the e-mail check of sign-up. */
public class StringUtilsTest {

    /**
     * Li%20Lei checks the decoding, since %20 becomes a space. The token parameter comes last with
     * no ampersand after it, so its value runs to the end of the link.
     */
    private static final String LINK =
            "https://example.invalid/invite?teamId=t42&uname=Li%20Lei&token=abc";

    @Test
    public void queryParamIsCutAtItsAmpersandAndDecoded() {
        assertEquals("t42", StringUtils.getQueryParam(LINK, "teamId"));
        assertEquals("Li Lei", StringUtils.getQueryParam(LINK, "uname"));
        assertEquals("abc", StringUtils.getQueryParam(LINK, "token"));
    }

    @Test
    public void missingQueryParamOrUrlGivesNull() {
        assertNull(StringUtils.getQueryParam(LINK, "tname"));
        assertNull(StringUtils.getQueryParam(null, "teamId"));
    }

    @Test
    public void emailMustMatchWholeWithShortTopLevelDomain() {
        assertTrue(StringUtils.isValidEmail("player.one+a@club.org"));
        // A domain with no dot fails.
        assertFalse(StringUtils.isValidEmail("player@club"));
        assertFalse(StringUtils.isValidEmail("player@club.football"));
        assertFalse(StringUtils.isValidEmail(null));
    }
}
