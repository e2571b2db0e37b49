/*
 * Wraps every component of a ComponentRegistrar whose name is non-null so that its factory runs
 * inside a Tracer section named after it. Unnamed components pass through unchanged, and the
 * result keeps the registrar's order.
 */
package tracing;

import com.google.firebase.components.ComponentRegistrar;

import registry.Component;
import registry.ComponentContainer;
import registry.ComponentInterceptor;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistrar implements ComponentInterceptor {
    @Override
    public List<Component<?>> wrapComponents(ComponentRegistrar registrar) {
        List<Component<?>> components = new ArrayList<>();

        for (Component<?> component : registrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // A separate copy is needed because the lambda cannot capture the loop variable,
                // which is reassigned on the next line.
                Component<?> original = component;
                component = component.withFactory(container -> invokeTraced(name, original, container));
            }
            components.add(component);
        }

        return components;
    }

    public static Object invokeTraced(String name, Component<?> component, ComponentContainer container) {
        try {
            Tracer.begin(name);
            return component.getFactory().create(container);
        } finally {
            Tracer.end();
        }
    }
}
