/*
 * Defines the recipe-update payload, which keeps everything from PayloadRecipePostEntity except
 * its action name, and wires it into Dagger: the module builds instances and the component injects
 * them into a TopicRecipeUpdateEntity.
 */
package com.dalrodor.library.ars.entity.payload.recipe;

import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipeUpdateEntity;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

public final class PayloadRecipeUpdateEntity extends PayloadRecipePostEntity {


  /**
   * The constructor is private, so instances come only from PayloadModule.provide inside this
   * class.
   */
  private PayloadRecipeUpdateEntity() {
  }


  @Override
  public String initAction() {
    return "RECIPE_UPDATE";
  }


  @Component(
    modules = PayloadModule.class
  )
  public interface PayloadComponent {
    void inject(TopicRecipeUpdateEntity topicRecipeUpdateEntity);
  }

  @Module
  public static class PayloadModule {


    @Provides
    public PayloadRecipeUpdateEntity provide() {

      // Each call returns a new payload, so injected topics do not share one.
      return new PayloadRecipeUpdateEntity();

    }

  }

}
