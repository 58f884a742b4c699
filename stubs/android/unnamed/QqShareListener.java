/* Stand-in for the Tencent QQ Open SDK's IUiListener (com.tencent.tauth, not served), under the
 * second name the code uses for it (the share screen's listener): the same callbacks as
 * QqListener, so it can be passed wherever a QqListener is taken. */
package unnamed;

public interface QqShareListener extends QqListener {
}
