package unnamed;

import kr.co.minolio.SsgAppsApplication;

/**
 * 애플리케이션 객체의 DI용 Injector.
 */
public interface ApplicationInjector {

    /**
     * 애플리케이션 객체에 의존성을 주입한다.
     *
     * @param app 애플리케이션 인스턴스
     */
    void injectSsgAppsApplication(SsgAppsApplication app);
}
