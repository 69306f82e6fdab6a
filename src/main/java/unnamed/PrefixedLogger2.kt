/*
 * Implements AppLogger with every log level as a no-op, so all messages are dropped; setPrefix
 * only stores the prefix, and no method here reads it.
 */
package unnamed

/**
 * 로그를 출력하지 않는 로거 구현
 */
class PrefixedLogger2 : AppLogger {
    private var prefix = ""
    
    override fun setPrefix(prefix: String) {
        this.prefix = prefix
    }
    
    override fun v(tag: String, message: String) {
    }
    
    override fun d(tag: String, message: String) {
    }
    
    override fun i(tag: String, message: String) {
    }
    
    override fun w(tag: String, message: String) {
    }
    
    override fun e(tag: String, message: String) {
    }
    
    override fun wtf(tag: String, message: String) {
    }
}
