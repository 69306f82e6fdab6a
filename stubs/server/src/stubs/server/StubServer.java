// Local stand-in for the app's API server: starts it on 127.0.0.1 and holds the sign-in and payment switches only tests may flip.
package stubs.server;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** Data directory override; otherwise stubs/server/data or data under the working directory. */
    public static final String DATA_PROPERTY = "stubs.server.data";

    private static volatile boolean signedIn;
    private static volatile boolean paymentAccepted;
    private static volatile boolean outOfService;

    private final HttpServer server;
    private final ExecutorService executor;

    private StubServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts on the given port of 127.0.0.1; 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        return start(port, dataDir());
    }

    public static StubServer start(int port, Path dataDir) throws IOException {
        Catalog catalog = Catalog.load(dataDir);
        Router router = new Router();
        LiveApi live = new LiveApi(dataDir);
        live.register(router);
        TripApi trip = new TripApi(catalog, dataDir);
        trip.register(router);
        new LaunchApi(catalog, live, trip).register(router);
        StoreApi store = new StoreApi(catalog);
        new PageApi(catalog, store).register(router);
        new SearchApi(catalog).register(router);
        new CategoryApi(catalog).register(router);
        new CartApi(catalog).register(router);
        MemberApi member = new MemberApi(catalog);
        ProductApi product = new ProductApi(catalog, dataDir, member);
        product.register(router);
        member.register(router);
        new ImageApi().register(router);
        new GnbApi(catalog).register(router);
        store.register(router);
        new LikeApi(catalog, dataDir).register(router);
        new EventApi(dataDir).register(router);
        new FrequentlyApi(catalog, dataDir).register(router);
        new PlanShopApi(catalog, dataDir).register(router);
        new SpecialStoreApi(catalog, dataDir).register(router);
        new ReviewWriteApi(catalog, product, dataDir).register(router);
        new TesterApi(dataDir).register(router);
        TrackingApi.clear();
        new TrackingApi().register(router);

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        server.createContext("/", router);
        server.setExecutor(executor);
        server.start();
        return new StubServer(server, executor);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The URL the app's API base must point at, e.g. http://127.0.0.1:18080/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Signed in: setup info and user info carry the member from data/member.json, and direct purchase gets past the sign-in check. */
    public static void setSignedIn(boolean value) {
        signedIn = value;
    }

    public static boolean isSignedIn() {
        return signedIn;
    }

    /** Payment accepted: a signed-in direct purchase is ordered instead of refused. */
    public static void setPaymentAccepted(boolean value) {
        paymentAccepted = value;
    }

    public static boolean isPaymentAccepted() {
        return paymentAccepted;
    }

    /** Out of service: every request is answered 503, as when the server can't be reached. */
    public static void setOutOfService(boolean value) {
        outOfService = value;
    }

    public static boolean isOutOfService() {
        return outOfService;
    }

    /** The page tracking logs the app sent since this server started, oldest first (their non-blank query values). */
    public static List<Map<String, String>> trackingLogs() {
        return TrackingApi.logs();
    }

    static Path dataDir() throws IOException {
        String configured = System.getProperty(DATA_PROPERTY);
        if (configured != null && !configured.isBlank()) {
            return Path.of(configured);
        }
        for (String candidate : new String[] {"stubs/server/data", "data"}) {
            Path dir = Path.of(candidate);
            if (Files.isRegularFile(dir.resolve("products.json"))) {
                return dir;
            }
        }
        throw new IOException("data set not found: run from the project folder or set -D" + DATA_PROPERTY + "=<dir>");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer stub = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("API stand-in listening on " + stub.baseUrl());
    }
}
