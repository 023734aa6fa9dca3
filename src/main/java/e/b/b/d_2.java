package e.b.b;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Callback of a request. The response body is parsed with Gson into T, which is read from the
 * type arguments of the concrete subclass (for example {@code new d_2<VersionBean>() {...}});
 * when T cannot be resolved the body is parsed as a plain object.
 * {@link #c(Exception)} is the failure, {@link #e(Object)} the parsed response; by default they
 * pass on to {@link #onError(Exception)} and {@link #onResponse(Object)}.
 */
public abstract class d_2<T> {

    private static final Gson GSON = new Gson();

    /** Failure: network error, HTTP error ({@link e.b.e.a_2}) or unreadable body. */
    public void c(Exception e) {
        onError(e);
    }

    /** Parsed response; null when the body was empty. */
    public void e(T response) {
        onResponse(response);
    }

    public void onError(Exception e) {
    }

    public void onResponse(T response) {
    }

    /** Parses the body into T. */
    @SuppressWarnings("unchecked")
    public T parse(String body) {
        Type type = responseType();
        if (type == String.class) {
            return (T) body;
        }
        return (T) GSON.fromJson(body, type);
    }

    private Type responseType() {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> cls = getClass();
        while (cls != null && cls != d_2.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superType;
                Class<?> raw = (Class<?>) parameterized.getRawType();
                TypeVariable<?>[] variables = raw.getTypeParameters();
                Type[] arguments = parameterized.getActualTypeArguments();
                for (int i = 0; i < variables.length; i++) {
                    bindings.put(variables[i], resolve(arguments[i], bindings));
                }
                cls = raw;
            } else {
                cls = (Class<?>) superType;
            }
        }
        Type type = bindings.get(d_2.class.getTypeParameters()[0]);
        return type == null || type instanceof TypeVariable ? Object.class : type;
    }

    private static Type resolve(Type type, Map<TypeVariable<?>, Type> bindings) {
        if (type instanceof TypeVariable && bindings.containsKey(type)) {
            return bindings.get(type);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type[] arguments = parameterized.getActualTypeArguments().clone();
            for (int i = 0; i < arguments.length; i++) {
                arguments[i] = resolve(arguments[i], bindings);
            }
            return TypeToken.getParameterized(parameterized.getRawType(), arguments).getType();
        }
        return type;
    }
}
