package stubserver;

/**
 * The shop's items.
 */
class ShopApi {

    static void register(StubServer s) {
        s.route(StubServer.API + "shop/list", request -> s.db.getJSONArray("shops"));
    }
}
