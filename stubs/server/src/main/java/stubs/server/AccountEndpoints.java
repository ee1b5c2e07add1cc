package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/** Stand-in backend endpoints any app uses: configs and accounts (kept in memory), see {@link BackendServer}. */
public class AccountEndpoints {
    /** A registered user; features are what paid orders granted (feature, limitExpireTime, expireTime, ...). */
    public static class User {
        public String userId;
        public String account;
        public String password;
        public final List<Map<String, Object>> features = new ArrayList<>();
    }

    private final BackendServer server;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);

    AccountEndpoints(BackendServer server) {
        this.server = server;
        server.post("api/configs", r -> BackendServer.ok(server.configs()));
        server.post("api/user/register", r -> register(r.str("account"), r.str("password")));
        server.post("api/user/registerNew", r -> register(server.decrypt(r.str("account")), server.decrypt(r.str("password"))));
        server.post("api/user/login", r -> login(r.str("account"), r.str("password")));
        server.post("api/user/loginNew", r -> login(server.decrypt(r.str("account")), server.decrypt(r.str("password"))));
        server.post("api/user/deleteUserBySelf", r -> {
            if (r.account == null) return BackendServer.fail(900, "请先登录");
            if (!r.account.equals(r.str("account"))) return BackendServer.fail(400, "账号不正确");
            users.remove(r.account);
            tokens.values().removeIf(r.account::equals);
            return BackendServer.ok(null);
        });
        server.post("api/user/userFeatures", r -> r.account == null ? BackendServer.fail(900, "请先登录")
                : BackendServer.ok(users.get(r.account).features));
        server.post("api/user/changePassword", r -> {
            User user = r.account == null ? null : users.get(r.account);
            if (user == null) return BackendServer.fail(900, "请先登录");
            if (!user.account.equals(r.str("account")) || !user.password.equals(r.str("oldPassword"))) {
                return BackendServer.fail(400, "原密码错误");
            }
            String password = r.str("newPassword");
            if (password == null || password.length() < 6 || !password.equals(r.str("newPassword2"))) {
                return BackendServer.fail(400, "两次输入的新密码不一致或少于6位");
            }
            user.password = password;
            return BackendServer.ok(null);
        });
    }

    /** The signed-in account of a token, or null. */
    public String accountOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    public User user(String account) {
        return users.get(account);
    }

    private Object register(String account, String password) {
        if (account == null || account.trim().isEmpty() || password == null || password.length() < 6) {
            return BackendServer.fail(400, "账号不能为空，密码至少6位");
        }
        User user = new User();
        user.userId = String.valueOf(ids.incrementAndGet());
        user.account = account;
        user.password = password;
        return users.putIfAbsent(account, user) == null ? BackendServer.ok(null) : BackendServer.fail(400, "账号已存在");
    }

    private Object login(String account, String password) {
        User user = account == null ? null : users.get(account);
        if (user == null || !user.password.equals(password)) return BackendServer.fail(400, "账号或密码错误");
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("userId", user.userId);
        login.put("userName", user.account);
        login.put("token", token);
        login.put("configs", server.configs());
        login.put("userFeatures", user.features);
        return BackendServer.ok(login);
    }
}
