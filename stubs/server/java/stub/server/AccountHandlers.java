package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Accounts (usercenter): password and auth-code login, auth codes, password reset, logout,
 * organisations of the user, user info and nickname.
 */
final class AccountHandlers {

    private final Store store;

    AccountHandlers(StubServer server) {
        store = server.store;
        server.route("usercenter/v1/account/login", false, this::login);
        server.route("usercenter/v1/account/loginByAuthCode", false, this::loginByAuthCode);
        server.route("usercenter/v1/account/getAuthCodeGongxin", false, this::getAuthCode);
        server.route("usercenter/v1/account/checkAuthCode", false, this::checkAuthCode);
        server.route("usercenter/v1/account/resetPasswordNew", false, this::resetPassword);
        server.route("usercenter/v1/account/logout", false, this::logout);
        server.route("usercenter/v1/account/findUserBranchList", true, this::branchList);
        server.route("usercenter/v1/user/getUserInfo", true, this::userInfo);
        server.route("usercenter/v1/accountProfile/updateAccountInfo", true, this::updateAccountInfo);
    }

    /** account + password (MD5 upper-hex) -> token. */
    private Reply login(Request request) {
        JsonObject user = store.userByAccount(request.required("account"));
        String password = request.param("password", "");
        if (user == null || !Store.md5(Json.text(user, "password")).equalsIgnoreCase(password)) {
            return Reply.fail(1, "账号或密码错误");
        }
        return Reply.ok(store.newToken(user));
    }

    /** account + authCode -> token; the code is used up. */
    private Reply loginByAuthCode(Request request) {
        String account = request.required("account");
        JsonObject user = store.userByAccount(account);
        if (user == null) {
            return Reply.fail(1, "账号不存在");
        }
        if (!store.checkAuthCode(account, request.param("authCode", ""))) {
            return Reply.fail(1, "验证码错误");
        }
        store.useAuthCode(account);
        return Reply.ok(store.newToken(user));
    }

    /** Makes a code for a known account and writes it to the log (there is no SMS or mail). */
    private Reply getAuthCode(Request request) {
        String account = request.param("account", request.param("phone", ""));
        if (store.userByAccount(account) == null) {
            return Reply.fail(1, "账号不存在");
        }
        store.newAuthCode(account);
        return Reply.ok(true);
    }

    private Reply checkAuthCode(Request request) {
        if (!store.checkAuthCode(request.required("account"), request.param("authCode", ""))) {
            return Reply.fail(1, "验证码错误");
        }
        return Reply.ok(true);
    }

    /** account + authCode + new password (plain text) -> stored; the code is used up. */
    private Reply resetPassword(Request request) {
        String account = request.required("account");
        JsonObject user = store.userByAccount(account);
        if (user == null) {
            return Reply.fail(1, "账号不存在");
        }
        if (!store.checkAuthCode(account, request.param("authCode", ""))) {
            return Reply.fail(1, "验证码错误");
        }
        String password = request.required("password");
        if (password.length() < 6 || password.length() > 20) {
            return Reply.fail(1, "密码长度为6-20位");
        }
        store.useAuthCode(account);
        user.addProperty("password", password);
        return Reply.ok(true);
    }

    /** Ends the token given in the body (or the header). */
    private Reply logout(Request request) {
        store.endToken(request.param("token", request.header("token")));
        return Reply.ok(true);
    }

    private Reply branchList(Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject organisation : store.list("organisations")) {
            if (!request.user.getAsJsonArray("organisations").contains(organisation.get("id"))) {
                continue;
            }
            JsonObject row = Json.pick(organisation,
                    "actor", "branch", "branchId", "code", "name", "organ", "saasId", "shortName");
            row.addProperty("userId", Json.text(request.user, "id"));
            list.add(row);
        }
        return Reply.ok(list);
    }

    private Reply userInfo(Request request) {
        return Reply.ok(Json.pick(request.user, "id", "account", "name", "nickname", "phone", "email",
                "idCardNo", "userPhoto", "idAuthStatus", "faceAuthStatus"));
    }

    private Reply updateAccountInfo(Request request) {
        String nickname = request.required("nickname");
        if (nickname.length() > 15) {
            return Reply.fail(1, "昵称不能超过15个字符");
        }
        request.user.addProperty("nickname", nickname);
        return Reply.ok(true);
    }
}
