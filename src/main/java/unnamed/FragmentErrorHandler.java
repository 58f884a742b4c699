/*
 * Turns a network request error into a toast on a BaseFragment: connection and unknown-host errors
 * show the network error text, and other errors show a general failure text only when the caller
 * asks for it.
 */
package unnamed;

import com.ixbetia.eaglesoccer.R;
import com.ixbetia.eaglesoccer.feature.BaseFragment;

import java.net.ConnectException;
import java.net.UnknownHostException;

/**
 * 通用错误处理方式， 针对不同的错误源进行处理
 */
public class FragmentErrorHandler {
    /**
     * 处理HTTP网络请求错误。
     * 可以通过设置{@code showGeneralMessage}参数来控制是否显示一般错误信息（"失败"）
     * @param f BaseFragment的实例
     * @param e 网络请求错误
     * @return 如果错误被处理，显示提示信息，则返回{@code true}，否则返回{@code false}。
     */
    public static boolean handleNetworkError(BaseFragment f, Throwable e,
                                             boolean showGeneralMessage) {
        // Only these two exception types count as network errors; a timeout or HTTP failure falls
        // through to the general-message branch.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            f.showToast(R.string.s_network_error, false);
            return true;
        } else if (showGeneralMessage) {
            f.showToast(R.string.s_failed, false);
            return true;
        }
        return false;
    }
}
