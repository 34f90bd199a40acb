/*
 * Store stand-in: customer accounts (login, registration, phone update, forgotten password).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.regex.Pattern;

public class AccountApi {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private final Store store;

    public AccountApi(StoreServer server) {
        store = server.store;
        server.endpoint("login", this::login);
        server.endpoint("registration", this::registration);
        server.endpoint("updateCPhone", this::updatePhone);
        server.endpoint("forgotPassword", this::forgotPassword);
    }

    private JsonElement login(StoreServer.Params params) throws StoreServer.Failure {
        Store.Customer customer = store.customerByEmail(params.get("email"));
        String type = params.get("login_type") == null ? "" : params.get("login_type");
        String socialId = type.equals("fb") ? customer == null ? null : customer.fbSocialId
                : type.equals("gmail") ? customer == null ? null : customer.gmailSocialId : null;
        boolean known = customer != null && (type.isEmpty()
                ? customer.password.equals(params.get("password"))
                : socialId != null && socialId.equals(params.get("social_id")));
        if (!known) {
            throw new StoreServer.Failure("Invalid login or password.");
        }
        Store.Quote guest = store.quotes.get(params.get("quote_id") == null ? "" : params.get("quote_id"));
        if (guest != null && guest.active && guest.customerId == null) {
            Store.Quote own = customer.quoteId == null ? null : store.quotes.get(customer.quoteId);
            if (own != null && own.active) {
                own.items.addAll(guest.items);
                guest.active = false;
            } else {
                guest.customerId = customer.id;
                customer.quoteId = guest.id;
            }
        }
        Store.Quote quote = customer.quoteId == null ? null : store.quotes.get(customer.quoteId);
        boolean hasQuote = quote != null && quote.active;
        JsonObject response = new JsonObject();
        response.addProperty("cust_id", customer.id);
        response.addProperty("quote_id", hasQuote ? quote.id : "");
        response.addProperty("quote_count", hasQuote ? String.valueOf(quote.count()) : "0");
        response.addProperty("response_msg", "Welcome " + customer.firstname);
        response.addProperty("ship_to_same", customer.billing.equals(customer.shipping) ? 1 : 0);
        response.add("billing", addresses(customer, customer.billing));
        response.add("shipping", addresses(customer, customer.shipping));
        response.addProperty("contact_no", customer.phone == null ? "" : customer.phone);
        response.addProperty("firstname", customer.firstname);
        response.addProperty("lastname", customer.lastname);
        return response;
    }

    private static JsonArray addresses(Store.Customer customer, JsonArray list) {
        JsonArray copy = list.deepCopy();
        for (JsonElement address : copy) {
            address.getAsJsonObject().addProperty("customer_id", customer.id);
        }
        return copy;
    }

    private JsonElement registration(StoreServer.Params params) throws StoreServer.Failure {
        String email = params.require("email");
        if (!EMAIL.matcher(email).matches()) {
            throw new StoreServer.Failure("Invalid email address.");
        }
        if (store.customerByEmail(email) != null) {
            throw new StoreServer.Failure("This customer email already exists");
        }
        boolean social = params.get("login_type") != null && !params.get("login_type").isEmpty();
        Store.Customer customer = new Store.Customer();
        customer.email = email;
        customer.firstname = params.require("firstname");
        customer.lastname = params.get("lastname") == null ? "" : params.get("lastname");
        customer.password = social ? "" : params.require("password");
        customer.phone = params.get("contact_no") == null ? "" : params.get("contact_no");
        customer.fbSocialId = params.get("fb_social_id");
        customer.gmailSocialId = params.get("gmail_social_id");
        customer.id = store.newId();
        store.customers.put(customer.id, customer);
        JsonObject response = new JsonObject();
        response.addProperty("cust_id", customer.id);
        return response;
    }

    private JsonElement updatePhone(StoreServer.Params params) {
        Store.Customer customer = store.customers.get(params.get("cust_id") == null ? "" : params.get("cust_id"));
        String contact = params.get("contact");
        if (customer == null || contact == null || !contact.matches("\\d{10}")) {
            return new JsonPrimitive(false);
        }
        customer.phone = contact;
        return new JsonPrimitive(true);
    }

    private JsonElement forgotPassword(StoreServer.Params params) throws StoreServer.Failure {
        Store.Customer customer = store.customerByEmail(params.require("email"));
        if (customer == null) {
            throw new StoreServer.Failure("No account is registered with this email address.");
        }
        // No mail is sent here; only the message is answered. A live store mails the reset link
        // that this message names.
        return new JsonPrimitive("A link to reset your password has been sent to " + customer.email + ".");
    }
}
