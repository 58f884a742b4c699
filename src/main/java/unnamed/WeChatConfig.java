/*
 * Two public fields, read as the WeChat app id and the log-in scope.
 */
package unnamed;

/**
 * What a WeChat log-in asks for: the app id registered with WeChat and the scope.
 */
public class WeChatConfig {

    public String appId = "YOUR_WECHAT_APP_ID";

    public String scope = "snsapi_userinfo";
}
