/*
 * Registers two feature categories in the given map under the keys "tree" and "vegetal".
 * ModFeatures registers its trees under "tree".
 */
package dev.sam.keys_and_leds_core.world.gen.feature;

import dev.garvafen.ihatecores.registration.features.categories.CustomTreeFeature;
import dev.garvafen.ihatecores.registration.features.categories.CustomVegetalFeature;
import dev.garvafen.ihatecores.registration.features.categories.FeatureCategoryMap;

public class ModFeatureCategories {

  public static void create(FeatureCategoryMap featureCategory) {
    featureCategory.put("tree", new CustomTreeFeature());
    featureCategory.put("vegetal", new CustomVegetalFeature());
  }
}
