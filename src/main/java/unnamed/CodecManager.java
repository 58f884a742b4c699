/*
 * Lazily created singleton that exposes one Codec, an interface pairing an encode and a decode
 * transform on strings.
 */
package unnamed;

/**
 * 所有编解码管理类
 */
public class CodecManager {
    private Codec codec;
    private static CodecManager instance;

    public static CodecManager getInstance() {
        if (instance == null) {
            instance = new CodecManager();
        }
        return instance;
    }

    // 获取编解码器
    public Codec getCodec() {
        return codec;
    }

    /**
     * 接口定义： 所有的编解码器都需要实现以下2个方法
     */
    public interface Codec {
        // 编码
        String encode(String source);

        // 解码
        String decode(String encodeStr);
    }
}
