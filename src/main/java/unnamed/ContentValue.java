/*
 * Event payload pairing a NamedValue key with a SensorRamInfoRequest.Content reference, which the
 * constructor stores as given rather than copying.
 */
package unnamed;

import com.ixbetia.eaglesoccer.network.request.SensorRamInfoRequest;

public class ContentValue extends NamedValue {
    public SensorRamInfoRequest.Content content;

    public ContentValue(String key, SensorRamInfoRequest.Content content) {
        super(key);
        this.content = content;
    }
}
