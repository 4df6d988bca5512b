-- Tables of the entities that the jobs use, created at start; every statement may run again on a second start.

CREATE TABLE IF NOT EXISTS `agent` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `ip` VARCHAR(255),
    `status` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `dept` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `name` VARCHAR(255),
    `description` TEXT,
    `parent_id` VARCHAR(255),
    `code` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `dp_barcode` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `type_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `dp_barcode_type` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `dp_data_dictionary` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `cn_name` VARCHAR(255),
    `keyk` VARCHAR(255),
    `valuev` VARCHAR(255),
    `sort` VARCHAR(255),
    `mes_dp_data_dictionary_type_id` VARCHAR(255),
    `create_date` DATETIME
);

CREATE TABLE IF NOT EXISTS `dp_data_dictionary_type` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `name` VARCHAR(255),
    `key` VARCHAR(255),
    `create_date` DATETIME
);

CREATE TABLE IF NOT EXISTS `dp_form` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `dp_function` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `name` VARCHAR(255),
    `script` TEXT,
    `clazz` VARCHAR(255),
    `type` VARCHAR(255),
    `file_path` VARCHAR(255),
    `create_date` DATETIME
);

CREATE TABLE IF NOT EXISTS `dp_label` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `type_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `dp_label_type` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `dp_materials_info` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `code` VARCHAR(255),
    `name` VARCHAR(255),
    `produce_process_id` VARCHAR(255),
    `bom_materials_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `dp_materials_load` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `pd_line_id` VARCHAR(255),
    `code` VARCHAR(255),
    `name` VARCHAR(255),
    `remain_num` VARCHAR(255),
    `material_info_id` VARCHAR(255),
    `pd_id` VARCHAR(255),
    `work_order_id` VARCHAR(255),
    `produce_process_id` VARCHAR(255),
    `unit_num` BIGINT,
    `load_num` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `dp_process_base_config` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `process_id` VARCHAR(255),
    `form_id` VARCHAR(255),
    `form_type_id` VARCHAR(255),
    `is_auto` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `dp_process_config` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `process_id` VARCHAR(255),
    `dictionary_id` VARCHAR(255),
    `dictionary_type_id` VARCHAR(255),
    `value` VARCHAR(255),
    `type` VARCHAR(255),
    `description` TEXT
);

CREATE TABLE IF NOT EXISTS `dp_produce_demarcate` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `produce_process_id` VARCHAR(255),
    `sd_id` VARCHAR(255),
    `sd_name` VARCHAR(255),
    `sd_data` VARCHAR(255),
    `order` BIGINT
);

CREATE TABLE IF NOT EXISTS `dp_produce_process` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `process_id` VARCHAR(255),
    `form_id` VARCHAR(255),
    `project_id` VARCHAR(255),
    `sort` INT,
    `is_auto` VARCHAR(255),
    `form_type_id` VARCHAR(255),
    `execute_time` INT,
    `update_date` DATETIME,
    `process_name` VARCHAR(255),
    `is_validate_last_process` VARCHAR(255),
    `is_custom_check` VARCHAR(255),
    `custom_fn_id` VARCHAR(255),
    `process_code` VARCHAR(255),
    `last_produce_process_id` VARCHAR(255),
    `custom_check_fn_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `dp_produce_process_config` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `dictionary_id` VARCHAR(255),
    `dictionary_type_id` VARCHAR(255),
    `value` VARCHAR(255),
    `type` VARCHAR(255),
    `description` TEXT,
    `produce_process_id` VARCHAR(255),
    `create_date` DATETIME
);

CREATE TABLE IF NOT EXISTS `dp_produce_process_config_workorder` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `dp_produce_process_date` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `produce_process_id` VARCHAR(255),
    `expression` VARCHAR(255),
    `data` VARCHAR(255),
    `unit` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `dp_produce_process_device` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `dp_produce_process_device_config` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `content` TEXT,
    `file_name` VARCHAR(255),
    `name` VARCHAR(255),
    `version` VARCHAR(255),
    `device_id` VARCHAR(255),
    `device_config_type_id` VARCHAR(255),
    `device_config_id` VARCHAR(255),
    `produce_process_id` VARCHAR(255),
    `data_type` VARCHAR(255),
    `file_path` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `dp_product_info_log` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `process_name` VARCHAR(255),
    `work_order_id` VARCHAR(255),
    `dp_line_id` VARCHAR(255),
    `pd_id` VARCHAR(255),
    `work_order_num` VARCHAR(255),
    `work_order_batch_num` VARCHAR(255),
    `produce_process_id` VARCHAR(255),
    `is_success` VARCHAR(255),
    `pd_product_info_id` VARCHAR(255),
    `process_code` VARCHAR(255),
    `workstation_device_id` VARCHAR(255),
    `create_date` DATETIME,
    `start_time` DATETIME,
    `end_time` DATETIME,
    `user_id` VARCHAR(255),
    `user_name` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `dp_product_info_log_history` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `dp_product_test_log` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `dp_project` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `pd_id` VARCHAR(255),
    `is_config_process` VARCHAR(255),
    `is_enabled` INT,
    `enabled_time` DATETIME,
    `is_release` INT,
    `release_time` DATETIME
);

CREATE TABLE IF NOT EXISTS `dp_repair_station` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `dp_line_id` VARCHAR(255),
    `pd_id` VARCHAR(255),
    `work_order_batch_num` VARCHAR(255),
    `work_order_num` VARCHAR(255),
    `process_code` VARCHAR(255),
    `pd_product_info_id` VARCHAR(255),
    `status` VARCHAR(255),
    `work_order_id` VARCHAR(255),
    `produce_process_id` VARCHAR(255),
    `user_id` VARCHAR(255),
    `user_name` VARCHAR(255),
    `create_date` DATETIME
);

CREATE TABLE IF NOT EXISTS `dp_routes` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `work_order_id` VARCHAR(255),
    `workflow_run_xml` TEXT,
    `name` VARCHAR(255),
    `wf_code` VARCHAR(255),
    `deploy_id` VARCHAR(255),
    `status` VARCHAR(255),
    `pd_line_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `fty_device_config` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `device_id` VARCHAR(255),
    `device_config_type_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `fty_device_config_info` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `type` VARCHAR(255),
    `content` TEXT,
    `filename` VARCHAR(255),
    `name` VARCHAR(255),
    `version` VARCHAR(255),
    `file_path` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `fty_device_config_type` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `fty_device_fixture` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `fty_device_process` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `device_id` VARCHAR(255),
    `process_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `fty_process` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `code` VARCHAR(255),
    `name` VARCHAR(255),
    `icon` LONGBLOB
);

CREATE TABLE IF NOT EXISTS `fty_process_config_type` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `process_id` VARCHAR(255),
    `config_type_dict_id` VARCHAR(255),
    `create_date` DATETIME,
    `name` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `fty_process_config_type_dict` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `name` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `fty_workstation_device` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `menu` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `parent_id` VARCHAR(255),
    `name` VARCHAR(255),
    `url` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `metadata` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `name` VARCHAR(255),
    `column` VARCHAR(255),
    `type` VARCHAR(255),
    `length` VARCHAR(255),
    `is_null` VARCHAR(255),
    `is_pk` VARCHAR(255),
    `default_value` VARCHAR(255),
    `table_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `description` TEXT,
    `name` VARCHAR(255),
    `code` VARCHAR(255),
    `create_date` DATETIME,
    `pd_line_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_barcode_rule` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `pd_barcode_rule_type` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `pd_bom_affiliated` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `pd_id` VARCHAR(255),
    `code` VARCHAR(255),
    `bom_produce_id` VARCHAR(255),
    `value` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_bom_materials` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `type` VARCHAR(255),
    `version` VARCHAR(255),
    `code` VARCHAR(255),
    `name` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_bom_produce_amount` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `bom_produce_id` VARCHAR(255),
    `bom_materials_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_bom_work` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `bom_produce_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_bom_work_amount` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `bom_work_id` VARCHAR(255),
    `bom_materials_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_exec_system_module_copy` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `system_name` VARCHAR(255),
    `table_name` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_exec_transmit_set_tb` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `pd_file_resources` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `file_type_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_file_type` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `type` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_line` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `name` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_order` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `pd_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_product_info` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `s_n` VARCHAR(255),
    `pd_name` VARCHAR(255),
    `status` VARCHAR(255),
    `pd_num` VARCHAR(255),
    `pd_id` VARCHAR(255),
    `work_order_id` VARCHAR(255),
    `work_order_batch_num` VARCHAR(255),
    `soft_version` VARCHAR(255),
    `hard_version` VARCHAR(255),
    `instance_id` VARCHAR(255),
    `create_date` DATETIME,
    `pd_line_id` VARCHAR(255),
    `work_order_num` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_product_info_materials` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `pd_product_info_number` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `pd_product_info_id` VARCHAR(255),
    `number` VARCHAR(255),
    `type` VARCHAR(255),
    `create_date` DATETIME
);

CREATE TABLE IF NOT EXISTS `pd_product_info_number_history` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `pd_production_line_info` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `pd_id` VARCHAR(255),
    `production_line_id` VARCHAR(255),
    `create_date` DATETIME
);

CREATE TABLE IF NOT EXISTS `pd_scheduling` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `create_date` DATETIME,
    `user_ids` VARCHAR(255),
    `user_group_id` VARCHAR(255),
    `workstation_ids` VARCHAR(255),
    `enterprise_id` VARCHAR(255),
    `site_id` VARCHAR(255),
    `area_id` VARCHAR(255),
    `production_line_id` VARCHAR(255),
    `work_center_id` VARCHAR(255),
    `group_name` VARCHAR(255),
    `user_names` VARCHAR(255),
    `enterprise_name` VARCHAR(255),
    `site_name` VARCHAR(255),
    `area_name` VARCHAR(255),
    `production_line_name` VARCHAR(255),
    `work_center_name` VARCHAR(255),
    `workstation_names` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_scheduling_device` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `workstation_ids` VARCHAR(255),
    `enterprise_id` VARCHAR(255),
    `site_id` VARCHAR(255),
    `area_id` VARCHAR(255),
    `production_line_id` VARCHAR(255),
    `work_center_id` VARCHAR(255),
    `workstation_id` VARCHAR(255),
    `scheduling_id` VARCHAR(255),
    `create_date` DATETIME,
    `workstation_name` VARCHAR(255),
    `enterprise_name` VARCHAR(255),
    `site_name` VARCHAR(255),
    `area_name` VARCHAR(255),
    `production_line_name` VARCHAR(255),
    `work_center_name` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_scheduling_personnel` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `create_date` DATETIME,
    `scheduling_id` VARCHAR(255),
    `user_id` VARCHAR(255),
    `user_name` VARCHAR(255),
    `user_group_id` VARCHAR(255),
    `group_name` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `pd_scheduling_type` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `pd_scheduling_work_order` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `pd_work_order` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `status` VARCHAR(255),
    `project_id` VARCHAR(255),
    `work_order_num` VARCHAR(255),
    `work_order_total` BIGINT,
    `pd_id` VARCHAR(255),
    `bom_work_id` VARCHAR(255),
    `num` INT
);

CREATE TABLE IF NOT EXISTS `pd_work_order_batch` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `work_order_id` VARCHAR(255),
    `batch_num` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `role` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `serial_rule` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `order_num` VARCHAR(255),
    `current_value` INT,
    `start_value` INT,
    `max_value` BIGINT,
    `step` INT,
    `digt` INT
);

CREATE TABLE IF NOT EXISTS `table` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `name` VARCHAR(255),
    `cn_name` VARCHAR(255),
    `entity_class` VARCHAR(255),
    `type` VARCHAR(255),
    `table_type_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `table_type` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS `user` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `role_id` VARCHAR(255),
    `username` VARCHAR(255),
    `password` VARCHAR(255),
    `dept_id` VARCHAR(255),
    `is_delete` VARCHAR(255),
    `name` VARCHAR(255),
    `mobile_phone` VARCHAR(255),
    `phone` VARCHAR(255),
    `email` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `user_process` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `process_id` VARCHAR(255),
    `work_order_id` VARCHAR(255),
    `username` VARCHAR(255),
    `password` VARCHAR(255),
    `user_id` VARCHAR(255),
    `project_id` VARCHAR(255),
    `process_status` VARCHAR(255),
    `start_time` DATETIME,
    `end_time` DATETIME
);

CREATE TABLE IF NOT EXISTS `user_dept` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `user_id` VARCHAR(255),
    `dept_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `user_group_user` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `user_group_id` VARCHAR(255),
    `user_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `role_menu` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `role_id` VARCHAR(255),
    `menu_id` VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `service_invocation_stat` (
    `id` VARCHAR(64) NOT NULL PRIMARY KEY,
    `period` VARCHAR(16),
    `start_time` DATETIME,
    `end_time` DATETIME,
    `code` VARCHAR(255),
    `status` VARCHAR(255),
    `count` BIGINT
);
