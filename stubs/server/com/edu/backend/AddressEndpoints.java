/*
 * Part of the backend stand-in (see Backend): each account's delivery addresses.
 */
package com.edu.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AddressEndpoints {

    private static final String[] FIELDS = {"contactName", "contactPhone", "localAddress", "fullAddress"};

    private AddressEndpoints() {
    }

    static void register(Backend b) {
        b.onWithToken("customer/myAddress", r -> Backend.ok(addresses(r.account)));
        b.onWithToken("customer/addAddress", r -> {
            JsonObject address = new JsonObject();
            address.addProperty("addressId", r.account.get("id").getAsString() + "-a" + (b.nextId++));
            for (String key : new String[]{"contactName", "contactPhone", "localAddress", "fullAddress", "province", "city", "region"}) {
                address.addProperty(key, r.str(key));
            }
            addresses(r.account).add(address);
            return Backend.ok("");
        });
        b.onWithToken("customer/updateAddress", r -> {
            JsonObject address = find(r.account, r.str("addressId"));
            if (address == null) {
                return Backend.fail(Backend.FAIL, "地址不存在");
            }
            for (String key : FIELDS) {
                address.addProperty(key, r.str(key));
            }
            return Backend.ok("");
        });
        b.onWithToken("customer/delAddress", r -> {
            JsonObject address = find(r.account, r.str("addressId"));
            if (address == null) {
                return Backend.fail(Backend.FAIL, "地址不存在");
            }
            addresses(r.account).remove(address);
            return Backend.ok("");
        });
    }

    static JsonArray addresses(JsonObject account) {
        if (!account.has("addresses")) {
            account.add("addresses", new JsonArray());
        }
        return account.getAsJsonArray("addresses");
    }

    static JsonObject find(JsonObject account, String addressId) {
        for (JsonElement a : addresses(account)) {
            if (a.getAsJsonObject().get("addressId").getAsString().equals(addressId)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }
}
